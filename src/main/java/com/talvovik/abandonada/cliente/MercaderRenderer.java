/*
 * Draws the merchant mob through the humanoid renderer: the piglin model layer is baked once when
 * the renderer is built, a piglin render state carries per-entity data to that model, and the
 * texture never varies.
 */
package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.MercaderPiglin;

import net.minecraft.client.model.PiglinModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;
import net.minecraft.resources.Identifier;

/** Pinta al mercader con el modelo y la textura del piglin de vanilla. */
public class MercaderRenderer extends HumanoidMobRenderer<MercaderPiglin, PiglinRenderState, PiglinModel> {

    private static final Identifier TEXTURA = Identifier.withDefaultNamespace(
            "textures/entity/piglin/piglin.png");

    public MercaderRenderer(EntityRendererProvider.Context ctx) {
        // The 0.5F is the shadow radius passed to the mob renderer.
        super(ctx, new PiglinModel(ctx.bakeLayer(ModelLayers.PIGLIN)), 0.5F);
    }

    @Override
    public PiglinRenderState createRenderState() {
        // The state type must match what PiglinModel consumes.
        return new PiglinRenderState();
    }

    @Override
    public Identifier getTextureLocation(PiglinRenderState estado) {
        // The state is ignored, so every merchant gets the same skin.
        return TEXTURA;
    }
}
