// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public int lightCoords = 0xF000F0;
    public int outlineColor;
}
