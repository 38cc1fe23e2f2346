/*
 * Registers a renderer for each of the mod's entity types when the client's renderer registration
 * event fires. The golem, sword, serpent, effect, merchant and piglin king get their own renderer
 * classes. The four guardians and the smith share the generic MobRenderer, configured by model
 * name and flags.
 */
package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.ForjaEntidades;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT limits this subscriber to the client side.
 */
@EventBusSubscriber(modid = "forja", value = Dist.CLIENT)
public final class ForjaCliente {

  /**
   * Only a static handler is used, so the class is never instantiated.
   */
  private ForjaCliente() {}

  @SubscribeEvent
  public static void renderizadores(EntityRenderersEvent.RegisterRenderers evento) {
    evento.registerEntityRenderer(ForjaEntidades.GOLEM.get(), GolemRenderer::new);
    evento.registerEntityRenderer(ForjaEntidades.ESPADA_FORJA.get(), EspadaRenderer::new);
    evento.registerEntityRenderer(ForjaEntidades.SERPIENTE.get(), SerpienteRenderer::new);
    evento.registerEntityRenderer(ForjaEntidades.EFECTO.get(), EfectoRenderer::new);

    evento.registerEntityRenderer(ForjaEntidades.MERCADER.get(), MercaderRenderer::new);
    // The guardians are opaque and keep their pose on death, with the widened culling box that
    // this flag enables.
    evento.registerEntityRenderer(ForjaEntidades.GUARDIAN_FUEGO.get(), ctx -> new MobRenderer<>(ctx, "guardian_fuego", false, true));
    evento.registerEntityRenderer(ForjaEntidades.GUARDIAN_ESCARCHA.get(), ctx -> new MobRenderer<>(ctx, "guardian_escarcha", false, true));
    evento.registerEntityRenderer(ForjaEntidades.GUARDIAN_TRUENO.get(), ctx -> new MobRenderer<>(ctx, "guardian_trueno", false, true));
    evento.registerEntityRenderer(ForjaEntidades.GUARDIAN_VENENO.get(), ctx -> new MobRenderer<>(ctx, "guardian_veneno", false, true));
    // The three-argument constructor passes false for not tipping over, so the smith is
    // translucent and falls normally on death.
    evento.registerEntityRenderer(ForjaEntidades.HERRERO.get(), ctx -> new MobRenderer<>(ctx, "herrero", true));
    evento.registerEntityRenderer(ForjaEntidades.REY_PIGLIN.get(), ReyRenderer::new);
  }
}
