/*
 * Draws the piglin king with the generic mob renderer, using the rey_piglin model, opaque and not
 * tipping over on death.
 */
package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.ForjaMobs;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class ReyRenderer extends MobRenderer<ForjaMobs.ReyPiglin> {

  public ReyRenderer(EntityRendererProvider.Context ctx) {
    super(ctx, "rey_piglin", false, true);
  }
}
