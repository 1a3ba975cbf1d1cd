// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package com.mojang.blaze3d.vertex;

/** The transform stack; the stand-in draws nothing, so it holds no transforms. */
public class PoseStack {
}
