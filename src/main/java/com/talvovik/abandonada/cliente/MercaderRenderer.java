package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.MercaderPiglin;

import net.minecraft.client.model.PiglinModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Pinta al mercader con el modelo y la textura del piglin de vanilla. */
public class MercaderRenderer extends HumanoidMobRenderer<MercaderPiglin, PiglinModel<MercaderPiglin>> {

    /**
     * Every merchant uses this same vanilla piglin texture.
     */
    private static final ResourceLocation TEXTURA = ResourceLocation.withDefaultNamespace(
            "textures/entity/piglin/piglin.png");

    public MercaderRenderer(EntityRendererProvider.Context ctx) {
        // The model is baked from the vanilla piglin layer, and 0.5 is the shadow radius.
        super(ctx, new PiglinModel<>(ctx.bakeLayer(ModelLayers.PIGLIN)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MercaderPiglin mercader) {
        return TEXTURA;
    }
}
