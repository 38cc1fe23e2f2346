package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.SerpienteParte;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

/**
 * Renderer de las partes de la serpiente con GeckoLib: un modelo y una textura
 * por parte ({@code entity/serpiente_<parte>} / {@code textures/entity/
 * serpiente_<parte>.png}), animación propia por parte y {@code AutoGlowingGeoLayer}
 * (brillo emisivo automático). La parte llega por datos del estado de render;
 * la animación se resuelve a partir de {@code SerpienteParte}.
 */
public class SerpienteRenderer extends GeoEntityRenderer<SerpienteParte, EntityRenderState> {

    /**
     * The render state carries the part name, scale and interpolated pitch, because the model and
     * texture lookups see only the state and not the entity.
     */
    static final DataTicket<String> PARTE = DataTicket.create("forja_serpiente_parte", String.class);
    static final DataTicket<Float> ESCALA = DataTicket.create("forja_serpiente_escala", Float.class);
    static final DataTicket<Float> CABECEO = DataTicket.create("forja_serpiente_cabeceo", Float.class);

    private static Identifier rl(String ruta) {
        return Identifier.fromNamespaceAndPath("forja", ruta);
    }

    public SerpienteRenderer(EntityRendererProvider.Context ctx) {
        // Model and texture paths come from the part stored in the state, so each part loads its
        // own geometry and texture.
        super(ctx, new GeoModel<>() {
            @Override
            public Identifier getModelResource(GeoRenderState estado) {
                return rl("entity/serpiente_" + estado.getGeckolibData(PARTE));
            }

            @Override
            public Identifier getTextureResource(GeoRenderState estado) {
                return rl("textures/entity/serpiente_" + estado.getGeckolibData(PARTE) + ".png");
            }

            @Override
            public Identifier getAnimationResource(SerpienteParte animatable) {
                return rl("entity/serpiente_" + animatable.parte());
            }
        });
        withRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    public void addRenderData(SerpienteParte animatable, Void geckoEntity,
                              EntityRenderState renderState, float partialTick) {
        // The model and texture lookups read PARTE, so this method must run before the model is
        // resolved.
        super.addRenderData(animatable, geckoEntity, renderState, partialTick);
        renderState.addGeckolibData(PARTE, animatable.parte());
        renderState.addGeckolibData(ESCALA, animatable.escala());
        // Blends the previous and current pitch by partialTick: xRotO 10, pitch 20 and partialTick
        // 0.25 give 12.5.
        renderState.addGeckolibData(CABECEO, Mth.lerp(partialTick,
                animatable.xRotO, animatable.getXRot()));
    }

    @Override
    protected AABB getBoundingBoxForCulling(SerpienteParte animatable) {
        // Amplía el área de culling en proporción a la escala de la parte.
        return animatable.getBoundingBox().inflate(animatable.escala() * 1.2);
    }

    @Override
    protected void applyRotations(RenderPassInfo<EntityRenderState> renderPassInfo,
                                  PoseStack poseStack, float nativeScale) {
        super.applyRotations(renderPassInfo, poseStack, nativeScale);
        // This unboxes the value, so it relies on addRenderData having stored ESCALA and CABECEO
        // for this state.
        float escala = renderPassInfo.getGeckolibData(ESCALA);
        // Cabeceo del cuerpo a partir del pitch interpolado, aplicado con signo invertido.
        poseStack.mulPose(Axis.XP.rotationDegrees(-renderPassInfo.getGeckolibData(CABECEO)));
        poseStack.scale(escala, escala, escala);
    }
}
