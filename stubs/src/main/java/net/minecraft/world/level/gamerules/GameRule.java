// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.level.gamerules;

public record GameRule<T>(String id, T defaultValue) {
}
