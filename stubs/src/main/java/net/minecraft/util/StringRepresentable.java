// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
