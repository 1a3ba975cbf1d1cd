// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.level.redstone;

/** The direction a redstone update travels; the stand-in always passes null. */
public final class Orientation {
    private Orientation() {
    }
}
