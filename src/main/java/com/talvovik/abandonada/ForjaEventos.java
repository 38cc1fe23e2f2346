/*
 * Event handlers for the mod's weapons and gear. A bow of the ArcoFenix class is handed a fresh
 * arrow, so it fires without ammunition. Each projectile impact on the server runs three separate
 * checks. A marked Fénix arrow bursts into fire around the hit point, elemental tags on any arrow
 * are consumed and passed to flechaElemental, and a thunder trident that hits an entity calls down
 * lightning. Every 20 ticks each player's worn gear is checked and short effects are reapplied
 * through efecto. Entity tags carry state from the weapons to these handlers, and removing them on
 * impact makes each effect fire once per arrow.
 */
package com.talvovik.abandonada;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingGetProjectileEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** Comportamientos especiales de las armas y del equipo de la Forja. */
@EventBusSubscriber(modid = "forja")
public final class ForjaEventos {

    private ForjaEventos() {}

    /** El arco Fénix no necesita flechas en el inventario: recibe flechas normales. */
    @SubscribeEvent
    public static void municion(LivingGetProjectileEvent evento) {
        // The stack is new, not taken from the inventory, and any bow of that class gets it
        // whatever the player carries.
        if (evento.getProjectileWeaponItemStack().getItem() instanceof ArmasForja.ArcoFenix) {
            evento.setProjectileItemStack(new ItemStack(Items.ARROW));
        }
    }

    /** Al impactar: estallido de fuego de la flecha Fénix, flechas elementales y
     *  rayo del tridente del trueno al alcanzar una entidad. */
    @SubscribeEvent
    public static void impacto(ProjectileImpactEvent evento) {
        // Impacts are also seen on the client, and returning there leaves particles, damage and
        // spawning to the server.
        if (!(evento.getProjectile().level() instanceof ServerLevel nivel)) return;
        // The hit point is the centre of every effect below, whether the ray hit a block or an
        // entity.
        Vec3 donde = evento.getRayTraceResult().getLocation();

        if (evento.getProjectile() instanceof AbstractArrow flecha
                && flecha.entityTags().contains(ArmasForja.ArcoFenix.MARCA)) {
            // Estallido de fuego: daña y prende a todo lo enemigo del alrededor
            nivel.sendParticles(ParticleTypes.FLAME, donde.x, donde.y, donde.z,
                    40, 1.5, 1.0, 1.5, 0.08);
            nivel.sendParticles(ParticleTypes.LAVA, donde.x, donde.y, donde.z, 8, 1, 0.5, 1, 0);
            nivel.playSound(null, donde.x, donde.y, donde.z,
                    SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 1f, 0.8f);
            // The point inflated by 3.5 each way is a 7-block cube. The filter keeps only living
            // entities that implement Enemy, so players and passive animals are not hurt.
            for (LivingEntity e : nivel.getEntitiesOfClass(LivingEntity.class,
                    new AABB(donde, donde).inflate(3.5),
                    entidad -> entidad instanceof Enemy)) {
                // 6 damage is three hearts, followed by 5 seconds of burning.
                e.hurt(nivel.damageSources().inFire(), 6f);
                e.igniteForSeconds(5f);
            }
            // Removing the mark lets this burst fire only once for this arrow.
            flecha.removeTag(ArmasForja.ArcoFenix.MARCA);
        }

        // Flechas elementales (etiqueta forja_fl_<tipo>): explotan donde impactan
        if (evento.getProjectile() instanceof AbstractArrow flechaBase) {
            // Set.remove returns true only when the tag was present and clears it at once, so each
            // tag triggers one time. An arrow with several tags fires each effect in this order.
            for (String tipo : new String[]{"fuego", "rayo", "veneno", "hielo"}) {
                if (flechaBase.entityTags().remove("forja_fl_" + tipo)) {
                    flechaElemental(nivel, flechaBase, tipo, evento.getRayTraceResult(), donde);
                }
            }
        }

        // Only entity hits count, so a trident that strikes a block calls no lightning. The null
        // check keeps is() from being called when the trident has no weapon item.
        if (evento.getProjectile() instanceof ThrownTrident tridente
                && evento.getRayTraceResult().getType() == HitResult.Type.ENTITY
                && tridente.getWeaponItem() != null
                && tridente.getWeaponItem().is(ForjaObjetos.TRIDENTE_TRUENO.get())) {
            // create may return null, and then nothing is spawned.
            LightningBolt rayo = EntityType.LIGHTNING_BOLT.create(nivel, EntitySpawnReason.TRIGGERED);
            if (rayo != null) {
                rayo.snapTo(donde);
                // Owners that are not server players, or no owner, leave the bolt without a cause.
                if (tridente.getOwner() instanceof ServerPlayer duenio) {
                    rayo.setCause(duenio);
                }
                nivel.addFreshEntity(rayo);
            }
        }
    }

    /** Flecha elemental: cada tipo explota con su efecto visible. */
    private static void flechaElemental(ServerLevel nivel, AbstractArrow flecha, String tipo,
                                        HitResult golpe, Vec3 donde) {
        // When the arrow has no owner, tirador is null, so the fire filter exempts no one and the
        // effects get a null source.
        Entity tirador = flecha.getOwner();
        switch (tipo) {
            case "fuego" -> {
                // Explosión de fuego: prende todo lo cercano salvo al tirador
                EfectoForja.crear(nivel, donde, "estallido_fuego", 16, 1f, tirador);
                nivel.sendParticles(ParticleTypes.FLAME, donde.x, donde.y + 0.5, donde.z,
                        80, 2.5, 0.8, 2.5, 0.06);
                nivel.playSound(null, donde.x, donde.y, donde.z,
                        SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.2f, 0.8f);
                // The 10-block cube is cut to a sphere of radius 5 by the squared distance test
                // (25 = 5 × 5). There is no Enemy filter, so players and animals other than the
                // shooter also catch fire.
                for (LivingEntity e : nivel.getEntitiesOfClass(LivingEntity.class,
                        new AABB(donde, donde).inflate(5.0),
                        entidad -> entidad != tirador
                                && entidad.distanceToSqr(donde) <= 25)) {
                    e.igniteForSeconds(6);
                }
            }
            case "rayo" -> EfectoForja.crear(nivel, donde, "campo_electrico", 70, 1f, tirador);
            case "hielo" -> EfectoForja.crear(nivel, donde, "tormenta_hielo", 100, 1f, tirador);
            case "veneno" -> {
                // Envenena, debilita y ralentiza al impactado y deja una nube de veneno
                if (golpe instanceof EntityHitResult eh && eh.getEntity() instanceof LivingEntity e) {
                    // Durations are in ticks, so 160 is 8 seconds, and amplifier 1 is level II.
                    // Passing tirador credits the shooter as the source.
                    e.addEffect(new MobEffectInstance(MobEffects.POISON, 160, 1), tirador);
                    e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 160, 0), tirador);
                    e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 160, 1), tirador);
                    // The cloud forms at the struck entity, not the hit point. A block hit gets
                    // only the slime particles.
                    EfectoForja.crear(nivel, e.position(), "nube_veneno", 30, 0.4f, tirador);
                }
                nivel.sendParticles(ParticleTypes.ITEM_SLIME, donde.x, donde.y + 0.5, donde.z,
                        25, 0.5, 0.5, 0.5, 0.05);
            }
            // Only the four tags checked in impacto reach this switch, so this branch does
            // nothing.
            default -> {}
        }
    }

    /** Equipamiento pasivo: cada pieza da su efecto mientras se lleva puesta (el
     *  corazón, en la mano secundaria). Se renueva cada segundo, sin partículas. */
    @SubscribeEvent
    public static void efectos(PlayerTickEvent.Post evento) {
        Player j = evento.getEntity();
        // Runs only on the server, and only when tickCount is a multiple of 20, about once a
        // second at the normal tick rate.
        if (j.level().isClientSide() || j.tickCount % 20 != 0) return;

        if (j.getItemBySlot(EquipmentSlot.HEAD).is(ForjaObjetos.YELMO_HEROBRINE.get())) {
            // 300 ticks is 15 seconds and 60 is 3 seconds. Both outlast the 20-tick refresh, so an
            // effect does not lapse while the piece stays on.
            efecto(j, new MobEffectInstance(MobEffects.NIGHT_VISION, 300, 0));
        }
        if (j.getItemBySlot(EquipmentSlot.LEGS).is(ForjaObjetos.GREBAS_MAGMA.get())) {
            efecto(j, new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 60, 0));
        }
        if (j.getItemBySlot(EquipmentSlot.FEET).is(ForjaObjetos.BOTAS_ESCARCHA.get())) {
            efecto(j, new MobEffectInstance(MobEffects.SPEED, 60, 0));
        }
        // The heart counts only in the off hand; in the main hand it gives nothing.
        if (j.getOffhandItem().is(ForjaObjetos.CORAZON_ELEMENTAL.get())) {
            efecto(j, new MobEffectInstance(MobEffects.RESISTANCE, 60, 0));
            efecto(j, new MobEffectInstance(MobEffects.REGENERATION, 60, 0));
            // The greaves also grant fire resistance, and applying it a second time only refreshes
            // the same effect.
            efecto(j, new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 60, 0));
        }
    }

    /**
     * Copies the effect, duration and amplifier into a new instance marked ambient, with particles
     * hidden and its icon shown. The incoming instance only carries those three values.
     */
    private static void efecto(Player j, MobEffectInstance e) {
        j.addEffect(new MobEffectInstance(e.getEffect(), e.getDuration(), e.getAmplifier(), true, false, true));
    }
}
