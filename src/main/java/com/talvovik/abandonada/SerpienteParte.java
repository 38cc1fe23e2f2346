/*
 * A collision-free, damage-ignoring piece of a serpent that carries two synched values, which part
 * it is and its scale, and saves and loads both. Its single GeckoLib controller picks the
 * animation from the part name each time it runs. The name cabeza loops the mouth animation and
 * any other name loops the body wave, so changing PARTE switches the animation on the next update.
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

/**
 * Una pieza de la serpiente: la cabeza abre la boca, el cuerpo ondula.
 */
public class SerpienteParte extends Entity implements GeoEntity {

        /**
         * Part name, either cabeza or anything else; it defaults to cuerpo, which gives the wave
         * animation.
         */
        private static final EntityDataAccessor<String> PARTE =
                        SynchedEntityData.defineId(SerpienteParte.class, EntityDataSerializers.STRING);
        /**
         * Scale value, 2.0 unless loaded otherwise; exposed through escala() and saved as Escala.
         */
        private static final EntityDataAccessor<Float> ESCALA =
                        SynchedEntityData.defineId(SerpienteParte.class, EntityDataSerializers.FLOAT);

        public SerpienteParte(EntityType<? extends SerpienteParte> tipo, Level nivel) {
                super(tipo, nivel);
                this.noPhysics = true;
        }

        public String parte() { return entityData.get(PARTE); }

        public float escala() { return entityData.get(ESCALA); }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder datos) {
                datos.define(PARTE, "cuerpo");
                datos.define(ESCALA, 2.0f);
        }

        @Override
        protected void readAdditionalSaveData(net.minecraft.world.level.storage.ValueInput tag) {
                // A missing Parte key leaves the current part name as it is.
                tag.getString("Parte").ifPresent(v -> entityData.set(PARTE, v));
                // The current scale is the fallback, so a missing Escala key keeps it, for example
                // 2.0 for a fresh piece.
                entityData.set(ESCALA, tag.getFloatOr("Escala", escala()));
        }

        @Override
        protected void addAdditionalSaveData(net.minecraft.world.level.storage.ValueOutput tag) {
                tag.putString("Parte", parte());
                tag.putFloat("Escala", escala());
        }

        @Override
        public boolean hurtServer(ServerLevel nivel, DamageSource fuente, float cantidad) {
                return false;
        }

        @Override
        public boolean isPickable() {
                return false;
        }

        private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

        @Override
        public void registerControllers(AnimatableManager.ControllerRegistrar controladores) {
                // Both animations are built once when controllers are registered and reused on
                // every callback.
                final RawAnimation boca = RawAnimation.begin().thenLoop("animation.serpiente_cabeza.boca");
                final RawAnimation ondula = RawAnimation.begin().thenLoop("animation.serpiente_cuerpo.ondula");
                // A transition of 0 ticks switches between the two animations without blending.
                controladores.add(new AnimationController<>("mueve", 0, estado -> {
                        estado.controller().setAnimation(
                                        "cabeza".equals(parte()) ? boca : ondula);
                        return PlayState.CONTINUE;
                }));
        }

        @Override
        public AnimatableInstanceCache getAnimatableInstanceCache() {
                return cache;
        }
}
