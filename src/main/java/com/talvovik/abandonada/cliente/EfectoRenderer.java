/*
 * Draws the forge's effect entities with GeckoLib, taking the model and texture paths from a type
 * string stored in the render state, and the animation path from the entity's type directly.
 * addRenderData copies the type, the scale and an interpolated yaw flipped by 180 degrees into the
 * render state each frame. applyRotations later reads the yaw and the scale back to turn and size
 * the pose. The effect is drawn translucent and emissive at full light, with no shadow, and its
 * culling box grows with its scale.
 */
package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.EfectoForja;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

/** Renderer de los efectos de la Forja: modelo, textura y animación se eligen por tipo. */
public class EfectoRenderer extends GeoEntityRenderer<EfectoForja, EntityRenderState> {

  /**
   * TIPO holds the type string that builds the model and texture paths, and ESCALA holds the
   * uniform scale used in applyRotations; addRenderData fills both before applyRotations reads
   * them.
   */
  static final DataTicket<String> TIPO = DataTicket.create("forja_efecto_tipo", String.class);
  static final DataTicket<Float> ESCALA = DataTicket.create("forja_efecto_escala", Float.class);

  // Giro horizontal de cada efecto, interpolado entre ticks
  static final DataTicket<Float> GIRO = DataTicket.create("forja_efecto_giro", Float.class);

  /**
   * Every resource lives in the "forja" namespace, so a type t resolves to model forja:efecto/t
   * and texture forja:textures/efecto/t.png.
   */
  private static Identifier rl(String ruta) {
    return Identifier.fromNamespaceAndPath("forja", ruta);
  }

  public EfectoRenderer(EntityRendererProvider.Context ctx) {
    // El modelo compone sus rutas según el tipo del efecto
    super(ctx, new GeoModel<EfectoForja>() {
      @Override
      public Identifier getModelResource(GeoRenderState s) {
        return rl("efecto/" + s.getGeckolibData(TIPO));
      }

      @Override
      public Identifier getTextureResource(GeoRenderState s) {
        return rl("textures/efecto/" + s.getGeckolibData(TIPO) + ".png");
      }

      @Override
      public Identifier getAnimationResource(EfectoForja animatable) {
        // Reads the entity directly rather than the render state, but this is the same string that
        // addRenderData copies into TIPO.
        return rl("efecto/" + animatable.tipo());
      }
    });
    this.shadowRadius = 0;
  }

  // Margen amplio, proporcional a la escala: el efecto se dibuja mucho mayor que su caja de colisión
  @Override
  protected AABB getBoundingBoxForCulling(EfectoForja efecto) {
    // The inflation never falls below 12 blocks: scale 0.5 gives max(1, 0.5) = 1, so 12 blocks per
    // side, while scale 3 gives 36.
    return efecto.getBoundingBox().inflate(12F * Math.max(1F, efecto.escala()));
  }

  @Override
  protected int getBlockLightLevel(EfectoForja animatable, BlockPos pos) {
    // Block light and sky light both return the maximum, so the effect looks equally bright
    // whatever its surroundings.
    return 15;
  }

  @Override
  protected int getSkyLightLevel(EfectoForja animatable, BlockPos pos) {
    return 15;
  }

  @Override
  public RenderType getRenderType(EntityRenderState renderState, Identifier texture) {
    return RenderTypes.entityTranslucentEmissive(texture);
  }

  @Override
  public void addRenderData(EfectoForja entity, Void relatedObject, EntityRenderState renderState,
                          float partialTick) {
    // The base data goes in first, and the type, scale and yaw are added on top of it.
    super.addRenderData(entity, relatedObject, renderState, partialTick);
    renderState.addGeckolibData(TIPO, entity.tipo());
    renderState.addGeckolibData(ESCALA, entity.escala());
    // Giro interpolado y volteado 180 grados
    renderState.addGeckolibData(GIRO,
        180F - Mth.rotLerp(partialTick, entity.yRotO, entity.getYRot()));
  }

  @Override
  protected void applyRotations(
      RenderPassInfo<EntityRenderState> passInfo,
      PoseStack poseStack,
      float lerpedBodyRot
  ) {
    Float escala = passInfo.getGeckolibData(ESCALA);
    // rotLerp takes the short way round, so yRotO 170, yRot -170 and partialTick 0.5 give 180, and
    // GIRO becomes 180 - 180 = 0; super is not called, so only this yaw and the scale shape the
    // pose.
    poseStack.mulPose(Axis.YP.rotationDegrees(passInfo.getGeckolibData(GIRO)));
    poseStack.scale(escala, escala, escala);
  }
}
