/*
 * A non-physical, undamageable entity that plays a GeckoLib animation named after its synced tipo
 * and, on the server, can track an entity and apply area effects. Each server tick it first
 * follows the entity in sigue, discarding itself if that entity is gone, then runs the effect for
 * its tipo, then counts down vida. crear is the spawn path and sets tipo, escala, vida and
 * lanzador, while sigue, alto and giro are filled only from saved data.
 */
package com.talvovik.abandonada;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Efecto visual de GeckoLib. Puede atarse a un dueño y seguirlo cada tick; los tipos
 * campo_electrico y tormenta_hielo además dañan en el servidor. Con vida positiva se va solo.
 * "tipo" = nombre de la animación a reproducir.
 */
public class EfectoForja extends Entity implements GeoEntity {
    private static final EntityDataAccessor<String> TIPO =
            SynchedEntityData.defineId(EfectoForja.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<Float> ESCALA =
            SynchedEntityData.defineId(EfectoForja.class, EntityDataSerializers.FLOAT);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Remaining ticks; 40 unless crear or the save sets it, and 0 or less means it never expires
     * by itself.
     */
    private int vida = 40;
    /**
     * UUID of the entity to follow; in this class it is set only when read from saved data.
     */
    private @Nullable UUID sigue;
    /**
     * Saved with the effect, so after a reload the lanzador is still excluded from damage.
     */
    private @Nullable UUID lanzador;
    private float alto;
    private float giro;

    public EfectoForja(EntityType<? extends EfectoForja> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    public String tipo() {
        return this.entityData.get(TIPO);
    }

    public float escala() {
        return this.entityData.get(ESCALA);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(TIPO, "anillo_oro");
        builder.define(ESCALA, 1.0f);
    }

    @Override
    public void tick() {
        super.tick();
        if (!(this.level() instanceof ServerLevel sl)) {
            return;
        }

        // Ata al dueño: sigue su posición y gira con él.
        if (this.sigue != null) {
            Entity duenio = sl.getEntity(this.sigue);
            if (duenio == null || !duenio.isAlive()) {
                // A missing or dead followed entity removes the effect at once, before it applies
                // any damage this tick.
                this.discard();
                return;
            }
            // With the followed entity at Y 70 and alto 1.5, the effect sits at 71.5.
            this.setPos(duenio.getX(), duenio.getY() + this.alto, duenio.getZ());
            this.setYRot(duenio.getYRot() + this.giro);
        }

        // Activos por tipo.
        if ("campo_electrico".equals(this.tipo())) {
            campoElectrico(sl);
        }
        if ("tormenta_hielo".equals(this.tipo())) {
            tormentaHielo(sl);
        }

        // Con vida positiva expira sola; con vida 0 dura hasta que la descarten.
        if (this.vida > 0 && --this.vida == 0) {
            // Reached only for a positive vida: 40 discards on the 40th server tick, while 0 or
            // less never expires here.
            this.discard();
        }
    }

    /** Campo eléctrico: chispas a los pies + cada 10 ticks un rayo en un punto al azar que daña a quien esté cerca. */
    private void campoElectrico(ServerLevel sl) {
        RandomSource r = this.getRandom();
        // Chispas rebotando a ras del suelo.
        sl.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                this.getX() + (r.nextDouble() - 0.5) * 14, this.getY() + 0.2, this.getZ() + (r.nextDouble() - 0.5) * 14,
                6, 0.4, 0.1, 0.4, 0.2);

        // Strikes only on ticks where tickCount mod 10 is 5, that is ticks 5, 15, 25 and so on.
        if (this.tickCount % 10 != 5) {
            return;
        }
        // Rayo visual al azar + daño eléctrico a todos los de alrededor salvo el lanzador.
        double fx = this.getX() + (r.nextDouble() - 0.5) * 16;
        // Each offset is uniform within 8 blocks either way, so strikes land in a 16-block square
        // centred on the effect.
        double fz = this.getZ() + (r.nextDouble() - 0.5) * 16;
        LightningBolt rayo = EntityType.LIGHTNING_BOLT.create(sl, EntitySpawnReason.TRIGGERED);
        if (rayo != null) {
            rayo.snapTo(fx, this.getY(), fz);
            // Visual only, so the bolt itself does no damage and lights no fires; the damage is
            // applied below.
            rayo.setVisualOnly(true);
            sl.addFreshEntity(rayo);
        }
        // Null when there is no lanzador or it is not loaded, and then nothing is excluded.
        Entity duenio = this.lanzador == null ? null : sl.getEntity(this.lanzador);
        // The box is 7 blocks wide around the strike, from 2 below to 4 above the effect's Y, and
        // takes any living entity, not only hostile ones.
        for (LivingEntity e : sl.getEntitiesOfClass(LivingEntity.class,
                new AABB(fx - 3.5, this.getY() - 2, fz - 3.5, fx + 3.5, this.getY() + 4, fz + 3.5),
                l -> l != duenio)) {
            e.hurtServer(sl, sl.damageSources().lightningBolt(), 8.0f);
            e.igniteForSeconds(2.0f);
        }
    }

    /** Tormenta de hielo: ventisca + los cercanos (salvo el lanzador) helados y lentos. */
    private void tormentaHielo(ServerLevel sl) {
        sl.sendParticles(ParticleTypes.SNOWFLAKE, this.getX(), this.getY() + 3, this.getZ(), 12, 4.0, 1.0, 4.0, 0.02);
        if (this.tickCount % 5 != 0) {
            return;
        }
        sl.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, Blocks.ICE.defaultBlockState()),
                this.getX(), this.getY() + 2, this.getZ(), 10, 3.5, 1.5, 3.5, 0.0);
        Entity duenio = this.lanzador == null ? null : sl.getEntity(this.lanzador);
        // The inflated box narrows the search and distanceToSqr at most 25 keeps only entities
        // within 5 blocks of the effect.
        for (LivingEntity e : sl.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(5, 3, 5),
                l -> l != duenio && l.distanceToSqr(this) <= 25)) {
            // Sets frozen ticks to at least 60 past the freeze threshold, never lowering a longer
            // freeze: a threshold of 140 gives 200.
            e.setTicksFrozen(Math.max(e.getTicksFrozen(), e.getTicksRequiredToFreeze() + 60));
            // Slowness IV for 30 ticks, renewed every 5 ticks, so it lasts while the entity stays
            // in range.
            e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 30, 3));
        }
    }

    /** Crea y spawnea un efecto. El dueño, si lo hay, queda como lanzador y no recibe su daño. */
    public static void crear(ServerLevel sl, Vec3 pos, String tipo, int vida, float escala, @Nullable Entity duenio) {
        EfectoForja e = new EfectoForja(ForjaEntidades.EFECTO.get(), sl);
        e.entityData.set(TIPO, tipo);
        e.entityData.set(ESCALA, escala);
        // vida comes from the caller unchanged; passing 0 makes the effect persist until something
        // discards it.
        e.vida = vida;
        if (duenio != null) {
            // Only lanzador is set: the owner is spared from the damage, but sigue stays null so
            // the effect does not move with it.
            e.lanzador = duenio.getUUID();
        }
        e.snapTo(pos.x, pos.y, pos.z, 0.0f, 0.0f);
        sl.addFreshEntity(e);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput tag) {
        // Missing keys keep what the entity already has: the current tipo and escala, vida as it
        // was, and unchanged UUIDs.
        tag.getString("Tipo").ifPresent(t -> this.entityData.set(TIPO, t));
        this.entityData.set(ESCALA, tag.getFloatOr("Escala", this.escala()));
        this.vida = tag.getIntOr("Vida", this.vida);
        tag.read("Sigue", UUIDUtil.CODEC).ifPresent(u -> this.sigue = u);
        tag.read("Lanzador", UUIDUtil.CODEC).ifPresent(u -> this.lanzador = u);
        // Unlike the other fields, alto and giro fall back to 0 when absent.
        this.alto = tag.getFloatOr("Alto", 0.0f);
        this.giro = tag.getFloatOr("Giro", 0.0f);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput tag) {
        tag.putString("Tipo", this.tipo());
        tag.putFloat("Escala", this.escala());
        tag.putInt("Vida", this.vida);
        // Null UUIDs are omitted, so they remain null after a reload.
        if (this.sigue != null) {
            tag.store("Sigue", UUIDUtil.CODEC, this.sigue);
        }
        if (this.lanzador != null) {
            tag.store("Lanzador", UUIDUtil.CODEC, this.lanzador);
        }
        tag.putFloat("Alto", this.alto);
        tag.putFloat("Giro", this.giro);
    }

    @Override
    public boolean hurtServer(ServerLevel sl, DamageSource src, float amount) {
        return false;
    }

    @Override
    public boolean isPickable() {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Re-sent on every evaluation; with tipo campo_electrico the name is
        // animation.campo_electrico.play, played once without looping.
        controllers.add(new AnimationController<>("efecto", 0, state ->
                state.setAndContinue(RawAnimation.begin().thenPlay("animation." + this.tipo() + ".play"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
