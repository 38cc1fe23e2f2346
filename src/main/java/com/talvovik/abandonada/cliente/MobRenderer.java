package com.talvovik.abandonada.cliente;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.DefaultedEntityGeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

/**
 * Renderer genérico de mobs: modelo, textura y animación salen del nombre de modelo dado.
 * {@code translucido} usa el render con transparencia; {@code sinTumbar} evita que el cuerpo
 * se tumbe al morir.
 */
public class MobRenderer<T extends LivingEntity & GeoAnimatable>
    extends GeoEntityRenderer<T, LivingEntityRenderState> {

  private final boolean translucido;
  private final boolean sinTumbar;

  /**
   * sinTumbar is false here, so the mob tips over when it dies as usual.
   */
  public MobRenderer(EntityRendererProvider.Context ctx, String modelo, boolean translucido) {
    this(ctx, modelo, translucido, false);
  }

  public MobRenderer(EntityRendererProvider.Context ctx, String modelo,
                     boolean translucido, boolean sinTumbar) {
    // The name gives the model, texture and animation paths in the "forja" namespace.
    super(ctx, new DefaultedEntityGeoModel<>(
        Identifier.fromNamespaceAndPath("forja", modelo)));
    this.translucido = translucido;
    this.sinTumbar = sinTumbar;
    // Every mob of this kind casts a shadow of radius 0.6.
    this.shadowRadius = 0.6F;
    // Capa de brillo automática
    withRenderLayer(new AutoGlowingGeoLayer<>(this));
  }

  @Override
  public RenderType getRenderType(LivingEntityRenderState renderState,
                                  Identifier texture) {
    // The translucent type respects the texture's alpha. Otherwise the default render type is
    // used.
    return translucido ? RenderTypes.entityTranslucent(texture) : super.getRenderType(renderState, texture);
  }

  /**
   * A maximum rotation of 0 keeps the body upright for the whole death animation.
   */
  @Override
  protected float getDeathMaxRotation(GeoRenderState renderState) {
    // Sin tumbar: el cuerpo no gira al morir
    return sinTumbar ? 0F : super.getDeathMaxRotation(renderState);
  }

  /**
   * For example, a 0.6×1.8 box grows to 5.6 wide and 4.3 tall: 0.5 is added above and below, then
   * 1.5 more above.
   */
  @Override
  protected AABB getBoundingBoxForCulling(T entity) {
    // Sin tumbar, se usa una caja de recorte ampliada alrededor y hacia arriba
    return sinTumbar ? entity.getBoundingBox().inflate(2.5, 0.5, 2.5).expandTowards(0, 1.5, 0)
        : super.getBoundingBoxForCulling(entity);
  }
}
