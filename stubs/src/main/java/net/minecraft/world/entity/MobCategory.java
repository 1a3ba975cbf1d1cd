// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Only MISC here; the game also has MONSTER, CREATURE and more.
     */
    MISC
}
