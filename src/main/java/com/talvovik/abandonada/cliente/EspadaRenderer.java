package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.EspadaModelo;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

/** Renderer de la espada de la Forja: gira sobre su eje y brilla. */
public class EspadaRenderer extends GeoEntityRenderer<EspadaModelo, EntityRenderState> {

  // Giro sobre su eje, interpolado entre ticks
  static final DataTicket<Float> GIRO = DataTicket.create("forja_espada_giro", Float.class);

  /**
   * The model, texture and animation all come from the "espada_forja" resources in the "forja"
   * namespace.
   */
  public EspadaRenderer(EntityRendererProvider.Context ctx) {
    super(ctx, new DefaultedEntityGeoModel<>(
        Identifier.fromNamespaceAndPath("forja", "espada_forja")));

    // Capa de brillo automática
    withRenderLayer(new AutoGlowingGeoLayer<>(this));
    // No shadow is drawn under the sword.
    this.shadowRadius = 0;
  }

  @Override
  public void addRenderData(EspadaModelo entity, Void relatedObject, EntityRenderState renderState,
                            float partialTick) {
    super.addRenderData(entity, relatedObject, renderState, partialTick);
    // rotLerp takes the short way across the ±180 wrap. The yaw is stored unflipped, and the 180
    // flip happens in applyRotations.
    renderState.addGeckolibData(GIRO, Mth.rotLerp(partialTick, entity.yRotO, entity.getYRot()));
  }

  /**
   * For example, a 1×2×1 box grows to 17 wide and 18 tall, since the two expansions add 8 below
   * and 8 above.
   */
  @Override
  protected AABB getBoundingBoxForCulling(EspadaModelo entity) {
    // Amplía la caja de recorte 8 bloques a los lados, hacia arriba y hacia abajo
    return entity.getBoundingBox().inflate(8, 0, 8)
        .expandTowards(0, -8, 0)
        .expandTowards(0, 8, 0);
  }

  /**
   * A brighter real light level is kept, and only darker ones are raised to 13.
   */
  @Override
  protected int getBlockLightLevel(EspadaModelo animatable, BlockPos pos) {
    // Luz de bloque mínima de 13
    return Math.max(super.getBlockLightLevel(animatable, pos), 13);
  }

  @Override
  protected void applyRotations(
      RenderPassInfo<EntityRenderState> passInfo, 
      PoseStack poseStack, 
      float lerpedBodyRot
  ) {
    // This turns by 180 minus the stored yaw and skips the default rotations.
    poseStack.mulPose(Axis.YP.rotationDegrees(180F - passInfo.getGeckolibData(GIRO)));
  }
}
