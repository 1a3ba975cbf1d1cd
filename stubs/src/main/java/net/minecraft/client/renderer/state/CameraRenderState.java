// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.renderer.state;

/** The camera for a frame; the stand-in draws nothing, so it holds nothing. */
public class CameraRenderState {
}
