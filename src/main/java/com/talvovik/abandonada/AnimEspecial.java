package com.talvovik.abandonada;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;

import java.util.Set;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Reproducción de animaciones ESPECIALES. Cada una es una animación corta "nombre" evaluada
 * por el controller "especial". Al morir se mantiene la animación de muerte. Cada avance del
 * contador de reinicio vuelve a reproducir la animación pedida, esté o no sonando.
 */
final class AnimEspecial<T extends Mob & GeoEntity> {
    private final T mob;
    private final String modelo;
    private final Set<String> especiales;
    private final EntityDataAccessor<Integer> reinicio;
    private final EntityDataAccessor<String> animacion;
    private final RawAnimation muerte;
    /**
     * Starts equal to the counter's defined value of 0, so nothing plays until the counter first
     * advances.
     */
    private int versionReproducida = 0;

    AnimEspecial(T mob, String modelo, Set<String> especiales,
                 EntityDataAccessor<Integer> reinicio, EntityDataAccessor<String> animacion) {
        this.mob = mob;
        this.modelo = modelo;
        this.especiales = especiales;
        this.reinicio = reinicio;
        this.animacion = animacion;
        this.muerte = RawAnimation.begin().thenPlayAndHold("animation." + modelo + ".anim_muerte");
    }

    /** Datos sincronizados usados por las especiales (llamar en defineSynchedData). */
    static void definir(SynchedEntityData.Builder datos,
                        EntityDataAccessor<Integer> reinicio, EntityDataAccessor<String> animacion) {
        datos.define(reinicio, 0);
        datos.define(animacion, "");
    }

    /** Lee la animación guardada; si no está vacía la fija y fuerza el reinicio. */
    void leer(ValueInput tag) {
        // An empty name is skipped. guardar always writes an empty string, so loading its own save
        // never restarts a special.
        tag.getString("Animacion").filter(s -> !s.isEmpty()).ifPresent(s -> {
            mob.getEntityData().set(animacion, s);
            // Bumping the counter is what makes the controller replay, even when the name equals
            // the one already set.
            mob.getEntityData().set(reinicio, mob.getEntityData().get(reinicio) + 1);
        });
    }

    /** Guarda la animación siempre vacía: las especiales no se conservan. */
    static void guardar(ValueOutput tag) {
        tag.putString("Animacion", "");
    }

    /** El controller "especial": reproduce cada vez que el contador de reinicio avanza. */
    AnimationController<T> controlador() {
        return new AnimationController<>("especial", 3, estado -> {
            AnimationController<T> ctl = estado.controller();
            // Death is checked first, so it overrides any special. thenPlayAndHold keeps the last
            // frame instead of stopping.
            if (mob.isDeadOrDying()) {
                ctl.setAnimation(muerte);
                return PlayState.CONTINUE;
            }
            int version = mob.getEntityData().get(reinicio);
            if (version != versionReproducida) {
                versionReproducida = version;
                String nombre = mob.getEntityData().get(animacion);
                // The version is consumed even for a name outside especiales; such a name plays
                // nothing.
                if (especiales.contains(nombre)) {
                    // The reset restarts the same animation from its first frame.
                    ctl.reset();
                    ctl.setAnimation(RawAnimation.begin().thenPlay("animation." + modelo + "." + nombre));
                }
            }
            // Returning STOP once finished releases the controller until the next request.
            return ctl.hasAnimationFinished() ? PlayState.STOP : PlayState.CONTINUE;
        });
    }
}
