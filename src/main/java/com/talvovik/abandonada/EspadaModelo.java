/*
 * An undamageable, unpickable entity that shows one sword animation at a time, named by the synced
 * ANIMACION. The controller restarts playback whenever the name or the REINICIO counter differs
 * from what it last played, and cual decides whether the animation loops, plays once, or plays
 * once and falls back to idle. Each tick the entity copies its vehicle's yaw, and only the name is
 * saved.
 */
package com.talvovik.abandonada;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Entidad que reproduce las animaciones de la espada. La animación se sincroniza y
 * REINICIO permite repetir la misma; gira con su vehículo y no recibe daño.
 * ANIMACION predeterminada: "anim_idle".
 */
public class EspadaModelo extends Entity implements GeoEntity {
    private static final EntityDataAccessor<String> ANIMACION =
            SynchedEntityData.defineId(EspadaModelo.class, EntityDataSerializers.STRING);
    // Versión de disparo: sube en cada pedido para reiniciar también la misma animación.
    private static final EntityDataAccessor<Integer> REINICIO =
            SynchedEntityData.defineId(EspadaModelo.class, EntityDataSerializers.INT);

    private static final String IDLE = "anim_idle";
    // Sostenidas al reproducirse (no vuelven a idle).
    private static final java.util.Set<String> SOSTENIDAS = java.util.Set.of("atk_carga", "atk_embestida", "anim_death");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Estado del controller (nunca se serializa).
    private String reproduciendo = "";
    /**
     * -1 never matches the synced counter's starting value of 0, so the first evaluation always
     * sets an animation.
     */
    private int versionReproducida = -1;

    public EspadaModelo(EntityType<? extends EspadaModelo> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Defaults are the idle animation and a counter of 0.
        builder.define(ANIMACION, IDLE);
        builder.define(REINICIO, 0);
    }

    /** La animación sincronizada pedida. */
    public String animacion() {
        return this.entityData.get(ANIMACION);
    }

    @Override
    public void tick() {
        super.tick();
        // Gira con su vehículo.
        Entity vehiculo = this.getVehicle();
        if (vehiculo != null) {
            // Runs on both sides without a level check, copying the vehicle's yaw every tick.
            this.setYRot(vehiculo.getYRot());
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput tag) {
        // Loading bumps REINICIO along with the name, so the controller restarts even when the
        // loaded name equals the one already shown.
        tag.getString("Animacion").ifPresent(s -> {
            this.entityData.set(ANIMACION, s);
            this.entityData.set(REINICIO, this.entityData.get(REINICIO) + 1);
        });
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput tag) {
        // REINICIO is not saved; only the name persists.
        tag.putString("Animacion", this.entityData.get(ANIMACION));
    }

    /** No recibe daño. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    /** No se puede seleccionar con el cursor. */
    @Override
    public boolean isPickable() {
        return false;
    }

    /**
     * Maps a short name to its full animation path, e.g. atk_carga to
     * animation.espada_forja.atk_carga.
     */
    private static RawAnimation cual(String name) {
        String completa = "animation.espada_forja." + name;
        if (IDLE.equals(name)) {
            // Idle loops forever.
            return RawAnimation.begin().thenLoop(completa);
        }
        // Held names play once without returning to idle; any other name, say x, plays once and
        // then loops idle.
        return SOSTENIDAS.contains(name)
                ? RawAnimation.begin().thenPlay(completa)
                : RawAnimation.begin().thenPlay(completa).thenLoop("animation.espada_forja." + IDLE);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 2 is the number of transition ticks between animations.
        controllers.add(new AnimationController<>("principal", 2, state -> {
            String pedida = animacion();
            int version = this.entityData.get(REINICIO);
            if (!pedida.equals(this.reproduciendo) || version != this.versionReproducida) {
                this.reproduciendo = pedida;
                this.versionReproducida = version;
                // Resetting first makes a repeated name start again from its first frame.
                state.controller().reset();
                state.controller().setAnimation(cual(pedida));
            }
            // Always CONTINUE, so the controller never stops on its own.
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
