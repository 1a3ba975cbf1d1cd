// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;

/** Keeps what was submitted for the frame, and the pose of each submission in turn. */
public class SubmitNodeStorage implements SubmitNodeCollector {
    /**
     * Unlike the game's storage, this only records submissions for reading back and draws nothing.
     */
    private final List<RenderType> submitted = new ArrayList<>();
    private final List<BlockState> blocks = new ArrayList<>();
    private final List<Matrix4f> poses = new ArrayList<>();

    @Override
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
            int light, int overlay, int outlineColor) {
        submitted.add(renderType);
        poses.add(new Matrix4f(poseStack.last().pose()));
    }

    @Override
    public void submitBlock(PoseStack poseStack, BlockState state, int light, int overlay, int outlineColor) {
        blocks.add(state);
        poses.add(new Matrix4f(poseStack.last().pose()));
    }

    public List<RenderType> getSubmitted() {
        return submitted;
    }

    public List<BlockState> getBlocks() {
        return blocks;
    }

    public List<Matrix4f> getPoses() {
        return poses;
    }
}
