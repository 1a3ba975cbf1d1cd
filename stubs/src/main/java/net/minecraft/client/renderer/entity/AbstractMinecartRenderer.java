// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.MinecartModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.MinecartRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

import org.joml.Quaternionf;

public abstract class AbstractMinecartRenderer<T extends AbstractMinecart, S extends MinecartRenderState> extends EntityRenderer<T, S> {
    private static final Identifier MINECART_LOCATION = Identifier.withDefaultNamespace("textures/entity/minecart.png");

    protected final MinecartModel model = new MinecartModel();

    /**
     * The layer argument is ignored here, unlike Minecraft, which bakes the model from it.
     */
    protected AbstractMinecartRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context);
    }

    /** Turns the cart to its yaw, draws what it carries, then flips the model upright and draws it. */
    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        super.submit(state, poseStack, collector, camera);
        poseStack.pushPose();
        poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(state.yRot)));
        if (!state.displayBlockState.isAir()) {
            // Unlike Minecraft, this stub draws the carried block unscaled and not moved by the
            // cart's display offset.
            collector.submitBlock(poseStack, state.displayBlockState, state.lightCoords, OverlayTexture.NO_OVERLAY,
                    state.outlineColor);
        }
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        collector.submitModel(model, state, poseStack, model.renderType(MINECART_LOCATION), state.lightCoords,
                OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }
}
