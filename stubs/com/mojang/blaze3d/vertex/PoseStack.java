// Stand-in for the game's PoseStack: only what the mod uses.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    /**
     * Only the pose matrix turns here; the game's PoseStack also turns the normal matrix.
     */
    public void mulPose(Quaternionf rotation) { poses.peek().rotate(rotation); }

    public void scale(float x, float y, float z) { poses.peek().scale(x, y, z); }

    /** The current pose matrix. */
    public Matrix4f pose() { return poses.peek(); }
}
