// Stand-in for GeckoLib's GeoEntityRenderer: only what the mod uses.
package com.geckolib.renderer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.GeoRenderLayer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

/** Renders an animatable entity as GeckoLib does around the mod's overrides; render returns what it computed. */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable, R extends EntityRenderState & GeoRenderState>
        extends EntityRenderer<T, R> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> layers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoEntityRenderer<T, R> withRenderLayer(GeoRenderLayer<T> layer) {
        layers.add(layer);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override public R createRenderState() { return (R) new LivingEntityRenderState(); }

    public void addRenderData(T animatable, Void relatedObject, R renderState, float partialTick) {}

    public RenderType getRenderType(R renderState, Identifier texture) { return RenderTypes.entityCutoutNoCull(texture); }

    protected float getDeathMaxRotation(GeoRenderState renderState) { return 90f; }

    /** Turns by 180 minus the body's yaw and, while dying, tips over. */
    protected void applyRotations(RenderPassInfo<R> passInfo, PoseStack poseStack, float nativeScale) {
        R state = passInfo.renderState();
        float yaw = state instanceof LivingEntityRenderState ls ? ls.bodyRot : state.yRot;
        poseStack.mulPose(Axis.YP.rotationDegrees(180f - yaw));
        // GeckoLib also shakes frozen mobs, lays sleepers down, spins riptide users and flips
        // entities named upside down at this point, but this stub applies only the death tip.
        if (state instanceof LivingEntityRenderState ls && ls.deathTime > 0) {
            float f = Math.min(1f, (float) Math.sqrt((ls.deathTime - 1f) / 20f * 1.6f));
            poseStack.mulPose(Axis.ZP.rotationDegrees(f * getDeathMaxRotation(state)));
        }
    }

    public void adjustModelBonesForRender(RenderPassInfo<R> passInfo, BoneSnapshots bones) {}

    /** A frame of this entity: render state, controllers, resources, render type, pose, bones, layers. */
    public RenderPassInfo<R> render(T entity, float partialTick) {
        R state = createRenderState(entity, partialTick);
        addRenderData(entity, null, state, partialTick);
        boolean moving = entity.getX() != entity.xo || entity.getY() != entity.yo || entity.getZ() != entity.zo;
        entity.getAnimatableInstanceCache().getManagerForId(entity.getId()).processControllers(state, moving);
        RenderPassInfo<R> info = new RenderPassInfo<>(state);
        info.model = model.getModelResource(state);
        info.texture = model.getTextureResource(state);
        info.animation = model.getAnimationResource(entity);
        info.renderType = getRenderType(state, info.texture);
        info.cullingBox = getBoundingBoxForCulling(entity);
        BlockPos pos = entity.blockPosition();
        info.blockLight = getBlockLightLevel(entity, pos);
        info.skyLight = getSkyLightLevel(entity, pos);
        applyRotations(info, info.poseStack, 1f);
        info.bones = new BoneSnapshots(boneNames(info.model));
        adjustModelBonesForRender(info, info.bones);
        info.layers.addAll(layers);
        return info;
    }

    /** The bones of assets/<ns>/geckolib/models/<path>.geo.json, where the mod ships it. */
    private static List<String> boneNames(Identifier model) {
        List<String> names = new ArrayList<>();
        String path = "/assets/" + model.getNamespace() + "/geckolib/models/" + model.getPath() + ".geo.json";
        try (InputStream in = GeoEntityRenderer.class.getResourceAsStream(path)) {
            // A missing model file gives no bones here, whereas GeckoLib reports a model it cannot
            // find as an error.
            if (in == null) return names;
            for (JsonElement geo : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("minecraft:geometry")) {
                for (JsonElement bone : geo.getAsJsonObject().getAsJsonArray("bones")) {
                    names.add(bone.getAsJsonObject().get("name").getAsString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad geo model " + path, e);
        }
        return names;
    }
}
