// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.world.level.block.state.BlockState;

/** Where renderers hand what they draw. */
public interface SubmitNodeCollector {
    <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
            int light, int overlay, int outlineColor);

    void submitBlock(PoseStack poseStack, BlockState state, int light, int overlay, int outlineColor);
}
