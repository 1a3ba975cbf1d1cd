package com.solnoza.client;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MinecartRenderer;
import net.minecraft.resources.Identifier;

/** Draws the vanilla minecart model with the cart's own texture. */
public class TieredMinecartRenderer extends MinecartRenderer {

    private final Identifier texture;

    public TieredMinecartRenderer(final EntityRendererProvider.Context context, final Identifier texture) {
        // Uses the vanilla minecart model layer, so a tiered cart differs from a plain one only by
        // the texture the mixin swaps in.
        super(context, ModelLayers.MINECART);
        this.texture = texture;
    }

    /** The texture {@code TieredMinecartTextureMixin} hands to the vanilla submit in place of the vanilla one. */
    public Identifier getTexture() {
        return texture;
    }
}
