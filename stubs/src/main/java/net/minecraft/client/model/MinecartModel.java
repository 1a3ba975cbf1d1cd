// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.model;

import net.minecraft.client.renderer.entity.state.MinecartRenderState;

public class MinecartModel extends Model<MinecartRenderState> {
}
