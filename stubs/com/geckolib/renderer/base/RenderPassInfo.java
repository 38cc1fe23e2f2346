// Stand-in for GeckoLib's RenderPassInfo: only what the mod uses.
package com.geckolib.renderer.base;

import java.util.ArrayList;
import java.util.List;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.layer.GeoRenderLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.AABB;

/** One render pass, and what it computed, kept so a run can print it. */
public class RenderPassInfo<R extends GeoRenderState> {
    private final R renderState;
    public Identifier model;
    public Identifier texture;
    public Identifier animation;
    public RenderType renderType;
    public final PoseStack poseStack = new PoseStack();
    public BoneSnapshots bones;
    public AABB cullingBox;
    public int blockLight;
    public int skyLight;
    public final List<GeoRenderLayer<?>> layers = new ArrayList<>();

    public RenderPassInfo(R renderState) { this.renderState = renderState; }

    public R renderState() { return renderState; }

    public <D> D getGeckolibData(DataTicket<D> ticket) { return renderState.getGeckolibData(ticket); }
}
