// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;

/** Keeps what was submitted for the frame. */
public class SubmitNodeStorage implements SubmitNodeCollector {
    private final List<RenderType> submitted = new ArrayList<>();

    @Override
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
            int light, int overlay, int outlineColor) {
        submitted.add(renderType);
    }

    public List<RenderType> getSubmitted() {
        return submitted;
    }
}
