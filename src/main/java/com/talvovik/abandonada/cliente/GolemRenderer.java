package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.GolemModelo;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

/** Renderer del Golem: guarda su estado en el RenderState y ajusta los huesos con él. */
public class GolemRenderer extends GeoEntityRenderer<GolemModelo, EntityRenderState> {

  public GolemRenderer(EntityRendererProvider.Context ctx) {
    // GolemModeloGeo supplies both the resources and the packing and unpacking of the state.
    super(ctx, new GolemModeloGeo());

    // Capa de brillo automática
    withRenderLayer(new AutoGlowingGeoLayer<>(this));
  }

  @Override
  public void addRenderData(GolemModelo entity, Void relatedObject,
                          EntityRenderState renderState, float partialTick) {
    // The default data goes first, then the packed state that colocar reads later in the same
    // frame.
    super.addRenderData(entity, relatedObject, renderState, partialTick);
    GolemModeloGeo.guardar(entity, renderState);
  }

  @Override
  public void adjustModelBonesForRender(RenderPassInfo<EntityRenderState> passInfo, BoneSnapshots bones) {
    // The bone visibility set by colocar runs after the default adjustments.
    super.adjustModelBonesForRender(passInfo, bones);
    GolemModeloGeo.colocar(passInfo.renderState(), bones);
  }

  /**
   * For example, a 2×3×2 box grows to 16 wide and 20 tall.
   */
  @Override
  protected AABB getBoundingBoxForCulling(GolemModelo entity) {
    // Caja de recorte ampliada: 7 bloques a los lados, 14 hacia abajo y 3 hacia arriba
    return entity.getBoundingBox().inflate(7, 0, 7)
        .expandTowards(0, -14, 0)
        .expandTowards(0, 3, 0);
  }

  /**
   * A brighter real light level is kept, and only darker ones are raised to 13.
   */
  @Override
  protected int getBlockLightLevel(GolemModelo animatable, BlockPos pos) {
    // Luz de bloque mínima de 13
    return Math.max(super.getBlockLightLevel(animatable, pos), 13);
  }
}
