/*
 * Holds the golem's visible state in synched entity data and turns it into GeckoLib animations on
 * the client. Loading saved data sets the pose, hammer, fury, tremor and breakage values and bumps
 * a replay counter. When breakage rises after the first tick, loading also runs the server-side
 * break effects. The server counts the tremor down each tick, while on the client a change to
 * breakage or fury queues a one-shot event in evento. The controller callback plays any queued
 * event once and then the pose, and the entity has no physics and ignores damage.
 */
package com.talvovik.abandonada;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.LoopType;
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

/**
 * Entidad sin colisión que sirve de modelo geo para la pose del golem.
 */
public class GolemModelo extends Entity implements GeoEntity {

        private static final EntityDataAccessor<Integer> TRANSICION =
                SynchedEntityData.defineId(GolemModelo.class, EntityDataSerializers.INT);
        /**
         * Name of the pose to loop; the controller plays it under the animation.golem. prefix and
         * replaces any name not in POSES with reposo.
         */
        private static final EntityDataAccessor<String> ANIMACION =
                SynchedEntityData.defineId(GolemModelo.class, EntityDataSerializers.STRING);
        private static final EntityDataAccessor<Boolean> MARTILLO =
                SynchedEntityData.defineId(GolemModelo.class, EntityDataSerializers.BOOLEAN);
        /**
         * Fury flag; on the client, a change that leaves it true queues the anim_furia event,
         * while a change back to false queues nothing.
         */
        private static final EntityDataAccessor<Boolean> FURIA =
                SynchedEntityData.defineId(GolemModelo.class, EntityDataSerializers.BOOLEAN);
        /** Ticks de temblor pendientes; el servidor los descuenta. */
        private static final EntityDataAccessor<Integer> TEMBLOR =
                SynchedEntityData.defineId(GolemModelo.class, EntityDataSerializers.INT);
        /** Rotura 0-2. */
        private static final EntityDataAccessor<Integer> ROTURA =
                SynchedEntityData.defineId(GolemModelo.class, EntityDataSerializers.INT);
        /** Sube con cada animación cargada: fuerza replay. */
        private static final EntityDataAccessor<Integer> REINICIO =
                SynchedEntityData.defineId(GolemModelo.class, EntityDataSerializers.INT);

        /** Poses en bucle que el controller conoce. */
        private static final java.util.Set<String> POSES = java.util.Set.of(
                        "reposo", "paso_a", "paso_b", "tajo_arriba", "tajo_abajo",
                        "pisoton_arriba", "pisoton_abajo", "lluvia_arriba", "lluvia_abajo",
                        "forjar_arriba", "forjar_golpe", "combo_arriba", "combo_martillo");

        public GolemModelo(EntityType<? extends GolemModelo> tipo, Level nivel) {
                super(tipo, nivel);
                this.noPhysics = true;
        }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder datos) {
                datos.define(TRANSICION, 6);
                datos.define(ANIMACION, "reposo");
                datos.define(MARTILLO, false);
                datos.define(FURIA, false);
                datos.define(TEMBLOR, 0);
                datos.define(ROTURA, 0);
                // Starting at 0 means it differs from versionReproducida's initial -1, so the
                // first controller run always sets an animation.
                datos.define(REINICIO, 0);
        }

        public int temblor() { return entityData.get(TEMBLOR); }

        public int rotura() { return entityData.get(ROTURA); }

        @Override
        public void tick() {
                super.tick();
                // Only the server counts down, and the new value reaches clients through the
                // synched data; it stops at 0, so a tremor of 20 set by romper lasts 20 server
                // ticks.
                if (!level().isClientSide() && temblor() > 0) {
                        entityData.set(TEMBLOR, temblor() - 1);
                }
        }

        /** Partículas de piedra y lava, sonido de yunque roto y temblor. */
        private void romper() {
                // Particles and sounds are sent from the server, so a client-side call does
                // nothing.
                if (!(level() instanceof ServerLevel nivel)) return;
                // Sends 120 polished blackstone brick particles centred five blocks below the
                // entity, spread 2.5, 3.0 and 2.5 blocks on the three axes with speed 0.3; the
                // lava burst at the same spot uses 20 particles.
                nivel.sendParticles(
                                new net.minecraft.core.particles.BlockParticleOption(
                                                net.minecraft.core.particles.ParticleTypes.BLOCK,
                                                net.minecraft.world.level.block.Blocks.POLISHED_BLACKSTONE_BRICKS.defaultBlockState()),
                                getX(), getY() - 5.0, getZ(), 120, 2.5, 3.0, 2.5, 0.3);
                nivel.sendParticles(net.minecraft.core.particles.ParticleTypes.LAVA,
                                getX(), getY() - 5.0, getZ(), 20, 2.0, 2.0, 2.0, 0.0);
                nivel.playSound(null, blockPosition(),
                                net.minecraft.sounds.SoundEvents.ANVIL_DESTROY,
                                net.minecraft.sounds.SoundSource.HOSTILE, 3.0f, 0.5f);
                // Math.max keeps a longer tremor already running: a pending 35 stays 35, while 8
                // is raised to 20.
                entityData.set(TEMBLOR, Math.max(temblor(), 20));
        }

        /** Marca el evento a reproducir una vez, antes del bucle. */
        private String evento = "anim_awaken";

        @Override
        public void onSyncedDataUpdated(EntityDataAccessor<?> dato) {
                super.onSyncedDataUpdated(dato);
                // Only the client queues events, and updates arriving before its first tick are
                // ignored, so the initial values sent with the entity do not replace the starting
                // anim_awaken event.
                if (!level().isClientSide() || this.tickCount == 0) return;
                // en el cliente, la rotura y la entrada en furia disparan su evento
                if (ROTURA.equals(dato)) evento = "anim_stagger";
                else if (FURIA.equals(dato) && enFuria()) evento = "anim_furia";
        }

        public boolean tieneMartillo() { return entityData.get(MARTILLO); }

        public boolean enFuria() { return entityData.get(FURIA); }

        @Override
	protected void readAdditionalSaveData(net.minecraft.world.level.storage.ValueInput tag) {
                tag.getInt("Transicion").ifPresent(v -> entityData.set(TRANSICION, v));
                tag.getString("Animacion").ifPresent(v -> {
                        entityData.set(ANIMACION, v);
                        // Bumping the counter makes the controller rearm even when the loaded name
                        // equals the pose already playing.
                        entityData.set(REINICIO, entityData.get(REINICIO) + 1);
                });
                entityData.set(MARTILLO, tag.getBooleanOr("Martillo", tieneMartillo()));
                entityData.set(FURIA, tag.getBooleanOr("Furia", enFuria()));
                tag.getInt("Temblor").ifPresent(v -> entityData.set(TEMBLOR, v));
                // la rotura sólo avanza, hasta 2 como mucho
                int rot = Math.min(2, tag.getIntOr("Rotura", 0));
                // Values above 2 are clamped first, e.g. 5 becomes 2; then an equal or lower
                // stored value is ignored.
                if (rot > rotura()) {
                        // The synched change reaches clients, where onSyncedDataUpdated queues
                        // anim_stagger for the next controller run.
                        entityData.set(ROTURA, rot);
                        // antes del primer tick no se muestra la rotura
                        if (this.tickCount > 0) romper();
                }
        }

        @Override
	protected void addAdditionalSaveData(net.minecraft.world.level.storage.ValueOutput tag) {
                // Six values are written but not the replay counter REINICIO, so a reloaded entity
                // starts it from 0 and then bumps it to 1 when Animacion is read.
                tag.putInt("Transicion", entityData.get(TRANSICION));
                tag.putString("Animacion", entityData.get(ANIMACION));
                tag.putBoolean("Martillo", entityData.get(MARTILLO));
                tag.putBoolean("Furia", entityData.get(FURIA));
                tag.putInt("Temblor", temblor());
                tag.putInt("Rotura", rotura());
        }

        @Override
        public boolean hurtServer(ServerLevel nivel, DamageSource fuente, float cantidad) {
                return false; // el modelo es inmortal
        }

        @Override
        public boolean isPickable() {
                return false;
        }

        private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
        /** Pose ya reproducida; el controller sólo rearma al cambiar. */
        private String reproduciendo = "";
        private int versionReproducida = -1;

        @Override
        public void registerControllers(AnimatableManager.ControllerRegistrar controladores) {
                // The callback runs each time GeckoLib updates this controller; the 3 is the
                // transition length in ticks when switching animations.
                controladores.add(new AnimationController<>("principal", 3, estado -> {
                        // An unknown pose name falls back to reposo instead of being used as an
                        // animation name.
                        final String pose = POSES.contains(entityData.get(ANIMACION))
                                        ? entityData.get(ANIMACION) : "reposo";
                        final int version = entityData.get(REINICIO);
                        // se rearma una vez al poner la pose (o al recargar
                        // la misma: REINICIO cambia); si no, se reiniciaría
                        // cada tick
                        if (evento != null || !pose.equals(reproduciendo)
                                        || version != versionReproducida) {
                                // Records what is about to play so later calls with the same pose,
                                // the same counter and no event skip this block; for example, pose
                                // paso_a at version 2 with no event leaves the running loop alone.
                                reproduciendo = pose;
                                versionReproducida = version;
                                RawAnimation anim = RawAnimation.begin();
                                // el evento puntual va antes del bucle de la pose
                                if (evento != null) {
                                        // A queued event such as anim_stagger becomes
                                        // animation.golem.anim_stagger and plays once before the
                                        // loop.
                                        anim = anim.thenPlay("animation.golem." + evento);
                                }
                                estado.controller().reset();
                                estado.controller().setAnimation(anim.then(
                                                "animation.golem." + pose, LoopType.DEFAULT));
                                // Clearing the event makes it play only once; a later one needs
                                // another breakage or fury change.
                                evento = null;
                        }
                        return PlayState.CONTINUE;
                }));
        }

        @Override
        public AnimatableInstanceCache getAnimatableInstanceCache() {
                return cache;
        }
}
