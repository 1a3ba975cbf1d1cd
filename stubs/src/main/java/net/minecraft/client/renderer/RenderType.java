// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.renderer;

import net.minecraft.resources.Identifier;

/** How a model is drawn: here, just the texture it is drawn with. */
public record RenderType(Identifier texture) {
}
