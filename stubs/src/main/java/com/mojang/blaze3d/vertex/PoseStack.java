// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionfc;

/** The transform stack, kept as JOML matrices; the stand-in draws nothing with them. */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    public void scale(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    public void mulPose(Quaternionfc rotation) {
        poses.peek().rotate(rotation);
    }

    public Pose last() {
        return new Pose(poses.peek());
    }

    /**
     * This Pose keeps no normal matrix, unlike Minecraft's.
     */
    public record Pose(Matrix4f pose) {
    }
}
