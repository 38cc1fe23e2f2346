/*
 * Shakes the player's camera on each camera-angle event while a nearby golem reports a positive
 * tremor, scanning golems within 48 blocks and keeping the strongest distance-weighted intensity.
 */
package com.talvovik.abandonada.cliente;

import com.talvovik.abandonada.GolemModelo;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Mientras algún Golem cercano tenga el temblor activo ({@code GolemModelo.temblor()}),
 * sacude la cámara del jugador según la cercanía y la intensidad del temblor. Lado cliente.
 */
@EventBusSubscriber(modid = "forja", value = Dist.CLIENT)
public final class TemblorCamara {

    private TemblorCamara() {}

    @SubscribeEvent
    public static void temblar(ViewportEvent.ComputeCameraAngles e) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        double RADIO = 48.0D;
        float intensidad = 0f;
        for (GolemModelo g : mc.level.getEntitiesOfClass(GolemModelo.class,
                mc.player.getBoundingBox().inflate(RADIO), g -> g.temblor() > 0)) {
            // Closeness falls linearly from 1 at the player to 0 at 48 blocks or beyond; at 24
            // blocks it is 0.5.
            float cerca = 1f - (float) Math.min(1.0, Math.sqrt(g.distanceToSqr(mc.player)) / RADIO);
            // A tremor of 10 or more gives full strength, so 5 at 24 blocks gives 0.25; only the
            // strongest golem counts.
            intensidad = Math.max(intensidad,
                    Math.min(1f, g.temblor() / 10f) * cerca);
        }
        if (intensidad <= 0) return;

        // The partial tick smooths motion between ticks, and each axis uses its own frequency.
        double t = mc.player.tickCount + e.getPartialTick();
        e.setPitch(e.getPitch() + (float) Math.sin(t * 2.7) * 2.5f * intensidad);
        e.setYaw(e.getYaw() + (float) Math.sin(t * 3.3) * 1.5f * intensidad);
        e.setRoll(e.getRoll() + (float) Math.sin(t * 1.9) * 2.0f * intensidad);
    }
}
