// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.Identifier;

public abstract class Model<S> {

    public RenderType renderType(Identifier texture) {
        // Unlike Minecraft, ignores the model's render-type function.
        return new RenderType(texture);
    }
}
