/*
 * Gives a set of vanilla mobs GeckoLib models. Each subclass keeps its vanilla behaviour and adds
 * a per-instance animation cache. All of them share the action controller built by acciones. Every
 * class except Herrero also holds an AnimEspecial, built from two synced data accessors and a
 * fixed set of animation names. Each such class must wire that helper into three steps: defining
 * synced data, reading saved data and saving data. Only then can its special controller be added
 * to the registrar next to the action one.
 */
package com.talvovik.abandonada;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.util.GeckoLibUtil;

import java.util.Set;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.skeleton.Bogged;
import net.minecraft.world.entity.monster.skeleton.Stray;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Mobs propios de la Forja. Cada uno es una subclase de su mob vanilla que
 *  añade un modelo GeckoLib con su controlador de acciones y, salvo el herrero,
 *  un controlador de animaciones especiales sincronizadas con el cliente. */
public final class ForjaMobs {
    /**
     * Only a holder for the static factory and the nested mob classes, so it is never
     * instantiated.
     */
    private ForjaMobs() {}

    //=================== controlador de acciones ===================

    /** Animación por defecto: atacar mientras golpea, disparar mientras usa un
     *  objeto (solo si {@code apunta}), andar al moverse y reposo al estar quieto. */
    static <T extends Mob & GeoEntity> AnimationController<T> acciones(T mob, String modelo, boolean apunta) {
        // Animation names follow "animation.<modelo>.<acción>". For example, modelo "herrero"
        // gives "animation.herrero.reposo" and "animation.herrero.andar", so the model's animation
        // file must use these exact names.
        RawAnimation reposo = RawAnimation.begin().thenLoop("animation." + modelo + ".reposo");
        RawAnimation andar = RawAnimation.begin().thenLoop("animation." + modelo + ".andar");
        // Unlike the other three animations, attack uses thenPlay, so it runs once per selection
        // instead of looping. This matches a single swing.
        RawAnimation atacar = RawAnimation.begin().thenPlay("animation." + modelo + ".atacar");
        RawAnimation disparar = RawAnimation.begin().thenLoop("animation." + modelo + ".disparar");
        // The controller is named "acciones", and 4 is GeckoLib's transition time in ticks when it
        // blends between the animations chosen below. Every mob calls this with its own modelo, so
        // each instance gets its own controller and RawAnimations.
        return new AnimationController<>("acciones", 4, state -> {
            var c = state.controller();
            // Attack wins over every other state. It stays selected both while swinging is set and
            // while the interpolated attack progress at this frame's partial tick is above zero,
            // so the animation is not cut while the swing winds down.
            if (mob.swinging || mob.getAttackAnim(state.renderState().getPartialTick()) > 0) {
                c.setAnimation(atacar);
            } else if (apunta && mob.isUsingItem()) {
                c.setAnimation(disparar);
            } else if (state.isMoving()) {
                c.setAnimation(andar);
            } else {
                c.setAnimation(reposo);
            }
            // CONTINUE keeps the controller active every frame, so an animation is always playing;
            // idle is the final fallback.
            return PlayState.CONTINUE;
        });
    }

    //=================== guardián del trueno → drowned ===================

    public static class GuardianTrueno extends Drowned implements GeoEntity {
        /**
         * This cache is per instance and is returned by getAnimatableInstanceCache. GeckoLib keeps
         * this entity's animation state in it.
         */
        private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

        // Datos sincronizados de la animación especial.
        private static final EntityDataAccessor<Integer> REINICIO =
                SynchedEntityData.defineId(GuardianTrueno.class, EntityDataSerializers.INT);
        /**
         * The accessors are static per class. defineId gives their slots relative to the Drowned
         * hierarchy, so each guardian class declares its own pair instead of sharing one.
         */
        private static final EntityDataAccessor<String> ANIMACION =
                SynchedEntityData.defineId(GuardianTrueno.class, EntityDataSerializers.STRING);
        /**
         * This helper receives the entity, the model name, the animation names it accepts and both
         * accessors. The same two accessors must also be passed to definir in defineSynchedData.
         */
        private final AnimEspecial<GuardianTrueno> especial = new AnimEspecial<>(this, "guardian_trueno",
                Set.of("atk_trueno", "anim_despertar"), REINICIO, ANIMACION);

        public GuardianTrueno(EntityType<? extends Drowned> type, Level level) { super(type, level); }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder b) {
            // super must run first so the Drowned entries are defined. Without the definir call
            // after it, this entity would have no values for REINICIO and ANIMACION when the
            // helper reads or writes them.
            super.defineSynchedData(b);
            AnimEspecial.definir(b, REINICIO, ANIMACION);
        }

        @Override
        public void readAdditionalSaveData(ValueInput tag) { super.readAdditionalSaveData(tag); especial.leer(tag); }

        @Override
        public void addAdditionalSaveData(ValueOutput tag) { super.addAdditionalSaveData(tag); AnimEspecial.guardar(tag); }

        @Override
        public void registerControllers(AnimatableManager.ControllerRegistrar c) {
            // true lets the guardian's item-use state (throwing or aiming) select the "disparar"
            // animation.
            c.add(acciones(this, "guardian_trueno", true));
            // The special controller is added alongside "acciones". Both run on the same model
            // each frame.
            c.add(especial.controlador());
        }

        @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
    }

    //=================== guardián de la escarcha → stray ===================

    public static class GuardianEscarcha extends Stray implements GeoEntity {
        private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

        // Datos sincronizados de la animación especial.
        private static final EntityDataAccessor<Integer> REINICIO =
                SynchedEntityData.defineId(GuardianEscarcha.class, EntityDataSerializers.INT);
        private static final EntityDataAccessor<String> ANIMACION =
                SynchedEntityData.defineId(GuardianEscarcha.class, EntityDataSerializers.STRING);
        /**
         * "anim_despertar" appears in every guardian's set, while the attack name is specific to
         * each element.
         */
        private final AnimEspecial<GuardianEscarcha> especial = new AnimEspecial<>(this, "guardian_escarcha",
                Set.of("atk_escarcha", "anim_despertar"), REINICIO, ANIMACION);

        public GuardianEscarcha(EntityType<? extends Stray> type, Level level) { super(type, level); }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder b) {
            super.defineSynchedData(b);
            AnimEspecial.definir(b, REINICIO, ANIMACION);
        }

        @Override
        public void readAdditionalSaveData(ValueInput tag) { super.readAdditionalSaveData(tag); especial.leer(tag); }

        @Override
        public void addAdditionalSaveData(ValueOutput tag) { super.addAdditionalSaveData(tag); AnimEspecial.guardar(tag); }

        @Override
        public void registerControllers(AnimatableManager.ControllerRegistrar c) {
            // The stray-based guardian aims with an item, so it gets the shooting animation.
            c.add(acciones(this, "guardian_escarcha", true));
            c.add(especial.controlador());
        }

        @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
    }

    //=================== guardián del fuego → wither_skeleton ===================

    public static class GuardianFuego extends WitherSkeleton implements GeoEntity {
        private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

        // Datos sincronizados de la animación especial.
        private static final EntityDataAccessor<Integer> REINICIO =
                SynchedEntityData.defineId(GuardianFuego.class, EntityDataSerializers.INT);
        private static final EntityDataAccessor<String> ANIMACION =
                SynchedEntityData.defineId(GuardianFuego.class, EntityDataSerializers.STRING);
        private final AnimEspecial<GuardianFuego> especial = new AnimEspecial<>(this, "guardian_fuego",
                Set.of("atk_fuego", "anim_despertar"), REINICIO, ANIMACION);

        public GuardianFuego(EntityType<? extends WitherSkeleton> type, Level level) { super(type, level); }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder b) {
            super.defineSynchedData(b);
            AnimEspecial.definir(b, REINICIO, ANIMACION);
        }

        @Override
        public void readAdditionalSaveData(ValueInput tag) { super.readAdditionalSaveData(tag); especial.leer(tag); }

        @Override
        public void addAdditionalSaveData(ValueOutput tag) { super.addAdditionalSaveData(tag); AnimEspecial.guardar(tag); }

        @Override
        public void registerControllers(AnimatableManager.ControllerRegistrar c) {
            // false: item use never selects "disparar" for this guardian. Its action animations
            // are limited to attack, walk and idle.
            c.add(acciones(this, "guardian_fuego", false));
            c.add(especial.controlador());
        }

        @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
    }

    //=================== guardián del veneno → bogged ===================

    public static class GuardianVeneno extends Bogged implements GeoEntity {
        private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

        // Datos sincronizados de la animación especial.
        private static final EntityDataAccessor<Integer> REINICIO =
                SynchedEntityData.defineId(GuardianVeneno.class, EntityDataSerializers.INT);
        private static final EntityDataAccessor<String> ANIMACION =
                SynchedEntityData.defineId(GuardianVeneno.class, EntityDataSerializers.STRING);
        private final AnimEspecial<GuardianVeneno> especial = new AnimEspecial<>(this, "guardian_veneno",
                Set.of("atk_veneno", "anim_despertar"), REINICIO, ANIMACION);

        public GuardianVeneno(EntityType<? extends Bogged> type, Level level) { super(type, level); }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder b) {
            super.defineSynchedData(b);
            AnimEspecial.definir(b, REINICIO, ANIMACION);
        }

        @Override
        public void readAdditionalSaveData(ValueInput tag) { super.readAdditionalSaveData(tag); especial.leer(tag); }

        @Override
        public void addAdditionalSaveData(ValueOutput tag) { super.addAdditionalSaveData(tag); AnimEspecial.guardar(tag); }

        @Override
        public void registerControllers(AnimatableManager.ControllerRegistrar c) {
            // Like the frost and thunder guardians, the bogged-based one passes true, so drawing
            // its item shows "disparar".
            c.add(acciones(this, "guardian_veneno", true));
            c.add(especial.controlador());
        }

        @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
    }

    //=================== el herrero (Vindicator) ===================

    public static class Herrero extends Vindicator implements GeoEntity {
        /**
         * Herrero defines no synced data and saves nothing extra. Its only animation state is the
         * action controller.
         */
        private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

        public Herrero(EntityType<? extends Vindicator> type, Level level) {
            super(type, level);
        }

        @Override
        public void registerControllers(AnimatableManager.ControllerRegistrar c) {
            // Only the action controller is registered, so this model needs just reposo, andar,
            // atacar and possibly disparar. Because apunta is false, "disparar" is never chosen.
            c.add(acciones(this, "herrero", false));
        }

        @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
    }

    //=================== el Rey Piglin (piglin_brute) ===================

    public static class ReyPiglin extends PiglinBrute implements GeoEntity {
        private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

        // Datos sincronizados de la animación especial.
        private static final EntityDataAccessor<Integer> REINICIO =
                SynchedEntityData.defineId(ReyPiglin.class, EntityDataSerializers.INT);
        private static final EntityDataAccessor<String> ANIMACION =
                SynchedEntityData.defineId(ReyPiglin.class, EntityDataSerializers.STRING);
        /**
         * Set.of rejects duplicates by throwing IllegalArgumentException, so repeating a name here
         * makes class initialisation fail. Every name listed here is one the special controller
         * will accept for this model.
         */
        private static final Set<String> ESPECIALES = Set.of(
                "atk_golpe", "atk_lluvia", "atk_onda", "atk_carga", "atk_carga_impacto",
                "anim_llegada", "anim_rugido", "anim_furia");
        /**
         * Unlike the guardians, this set is a named constant. It holds the king's five attacks
         * plus three cinematic animations.
         */
        private final AnimEspecial<ReyPiglin> especial = new AnimEspecial<>(this, "rey_piglin",
                ESPECIALES, REINICIO, ANIMACION);

        public ReyPiglin(EntityType<? extends PiglinBrute> type, Level level) { super(type, level); }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder b) {
            super.defineSynchedData(b);
            // The same builder rule applies: parent entries first, then this class's pair, or the
            // synced values would be missing when the helper uses them.
            AnimEspecial.definir(b, REINICIO, ANIMACION);
        }

        @Override
        public void readAdditionalSaveData(ValueInput tag) {
            super.readAdditionalSaveData(tag);
            // Restoring happens after the piglin brute's own fields are read, in the same order as
            // in the guardians.
            especial.leer(tag);
        }

        @Override
        public void addAdditionalSaveData(ValueOutput tag) {
            super.addAdditionalSaveData(tag);
            // Saving goes through the static guardar after the vanilla data is written.
            AnimEspecial.guardar(tag);
        }

        @Override
        public void registerControllers(AnimatableManager.ControllerRegistrar c) {
            // false: the king's item use never selects shooting. Its ranged or area attacks come
            // only through the special names.
            c.add(acciones(this, "rey_piglin", false));
            c.add(especial.controlador());
        }

        /**
         * This returns the same cache created at construction, which GeckoLib needs for this
         * instance's controllers.
         */
        @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
    }
}
