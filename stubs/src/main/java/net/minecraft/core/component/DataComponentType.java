// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
