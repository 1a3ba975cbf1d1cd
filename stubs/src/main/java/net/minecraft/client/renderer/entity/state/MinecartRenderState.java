// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.renderer.entity.state;

public class MinecartRenderState extends EntityRenderState {
}
