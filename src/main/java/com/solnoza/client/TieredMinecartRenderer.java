package com.solnoza.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MinecartRenderer;
import net.minecraft.client.renderer.entity.state.MinecartRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.resources.Identifier;

/** Draws the vanilla minecart model with the cart's own texture. */
public class TieredMinecartRenderer extends MinecartRenderer {

    private final Identifier texture;

    public TieredMinecartRenderer(final EntityRendererProvider.Context context, final Identifier texture) {
        super(context, ModelLayers.MINECART);
        this.texture = texture;
    }

    public Identifier getTexture() {
        return texture;
    }

    /** The vanilla submit, with {@link #getTexture()} handed in by {@code TieredMinecartTextureMixin}. */
    @Override
    public void submit(final MinecartRenderState state, final PoseStack poseStack,
                       final SubmitNodeCollector collector, final CameraRenderState camera) {
        super.submit(state, poseStack, collector, camera);
    }
}
