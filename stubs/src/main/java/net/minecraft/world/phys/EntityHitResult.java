// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.phys;

/** Where an entity was hit; the stand-in's entity use hands none on. */
public class EntityHitResult {
}
