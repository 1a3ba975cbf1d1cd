// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
