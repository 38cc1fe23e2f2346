/*
 * Defines the mod's special weapons and ammunition as subclasses of vanilla item types, each
 * overriding one hook: hurtEnemy for melee, customArrow for the bow, use for the pearl and
 * createArrow for the arrows. The melee hooks add their particles, sounds and area effects only
 * when the target's level is a ServerLevel. They then call super.hurtEnemy so the base item
 * handling still runs. The sword and axe share enemigosCerca to find nearby hostile mobs.
 */
package com.talvovik.abandonada;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.Level;

/** Mejoras, efectos y ventajas de las armas que no dependen de un sistema aparte. */
public final class ArmasForja {
    private ArmasForja() {
    }

    /**
     * Enemigos vivos cercanos a un punto, sin contar al atacante.
     */
    static List<LivingEntity> enemigosCerca(LivingEntity de, LivingEntity atacante, double radio) {
        // The area is the target's bounding box grown by radio on every axis, so a box rather than
        // a sphere; the filter drops the attacker and anything not a living Enemy, but not the
        // target itself.
        return de.level().getEntitiesOfClass(LivingEntity.class, de.getBoundingBox().inflate(radio),
                e -> e != atacante && e instanceof Enemy && e.isAlive());
    }

    /** Espada carbonizadora: incendia. */
    public static class EspadaColoso extends Item {
        public EspadaColoso(Item.Properties props) {
            // The two floats are the attack damage and attack speed modifiers passed with the
            // netherite material.
            super(props.sword(ToolMaterial.NETHERITE, 4.0f, -2.4f));
        }

        @Override
        public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
            if (target.level() instanceof ServerLevel sl) {
                // The Y averages the target's top (getY(1.0)) and feet: feet at 64 and height 2
                // give (66 + 64) / 2 = 65, so the flames burst at mid-body.
                sl.sendParticles(ParticleTypes.FLAME, target.getX(), target.getY(1.0) / 2.0 + target.getY() / 2.0, target.getZ(), 25, 0.8, 0.5, 0.8, 0.05);
                sl.sendParticles(ParticleTypes.LAVA, target.getX(), target.getY() + 1.0, target.getZ(), 6, 0.6, 0.4, 0.6, 0.0);
                // Barrido de fuego: quema a todos los enemigos cercanos.
                for (LivingEntity e : enemigosCerca(target, attacker, 3)) {
                    // Damage is credited to the attacker through mobAttack; an Enemy target is
                    // also in the list, so it takes these 4 points and the burn on top of the hit.
                    e.hurtServer(sl, sl.damageSources().mobAttack(attacker), 4.0f);
                    e.igniteForSeconds(3.0f);
                }
            }
            super.hurtEnemy(stack, target, attacker);
        }
    }

    /** Hacha del rey — más masiva: pegan más y aturden. */
    public static class HachaRey extends AxeItem {
        public HachaRey(Item.Properties props) {
            super(ToolMaterial.NETHERITE, 6.0f, -3.0f, props);
        }

        @Override
        public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
            if (target.level() instanceof ServerLevel sl) {
                sl.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY() + 1.0, target.getZ(), 25, 1.0, 0.5, 1.0, 0.2);
                // A null player sends the anvil sound to every nearby player, the attacker
                // included.
                sl.playSound(null, target.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.4f, 0.6f);
                // The struck target is stunned whatever its type; the splash below reaches only
                // Enemy mobs and may stun an Enemy target a second time.
                aturdir(target);
                // El golpe de hacha salpica: aturde a los enemigos cercanos.
                enemigosCerca(target, attacker, 3).forEach(HachaRey::aturdir);
            }
            super.hurtEnemy(stack, target, attacker);
        }

        private static void aturdir(LivingEntity e) {
            // Amplifiers count from 0, so this is Slowness IV and Weakness II, each for 60 ticks,
            // three seconds at 20 ticks per second.
            e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 3));
            e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60, 1));
        }
    }

    /** Daga ennegrecida — envenena. */
    public static class DagaVenenosa extends Item {
        public DagaVenenosa(Item.Properties props) {
            super(props.sword(ToolMaterial.NETHERITE, 3.0f, -2.0f));
        }

        @Override
        public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
            // Poison II for 100 ticks, credited to the attacker; unlike the particles it is
            // applied without the server-side check.
            target.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 1), attacker);
            if (target.level() instanceof ServerLevel sl) {
                sl.sendParticles(ParticleTypes.ITEM_SLIME, target.getX(), target.getY() + 1.0, target.getZ(), 15, 0.4, 0.5, 0.4, 0.1);
            }
            super.hurtEnemy(stack, target, attacker);
        }
    }

    /** Arco del fénix: dispara flechas marcadas y en llamas. */
    public static class ArcoFenix extends BowItem {
        /** Marca de las flechas del fénix. */
        public static final String MARCA = "forja_fenix";

        public ArcoFenix(Item.Properties props) {
            super(props);
        }

        /** Las flechas disparadas se marcan, arden y solo se recogen en creativo. */
        @Override
        public AbstractArrow customArrow(AbstractArrow arrow, ItemStack ammo, ItemStack bow) {
            arrow.addTag(MARCA);
            // Sets 100 seconds of burn time on the arrow itself.
            arrow.igniteForSeconds(100);
            // Only creative-mode players can pick the arrow back up.
            arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
            return arrow;
        }
    }

    /** Perla del vacío: perla de ender con enfriamiento propio. */
    public static class PerlaVacio extends Item {
        public PerlaVacio(Item.Properties props) {
            super(props);
        }

        @Override
        public InteractionResult use(Level level, Player player, InteractionHand hand) {
            ItemStack stack = player.getItemInHand(hand);
            // The pitch is 0.4 divided by a random value from 0.8 up to 1.2, so it falls between
            // about 0.33 and 0.5.
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ENDER_PEARL_THROW,
                    SoundSource.NEUTRAL, 0.5f, 0.4f / (level.getRandom().nextFloat() * 0.4f + 0.8f));
            if (level instanceof ServerLevel sl) {
                // The pearl gets a fresh ender pearl stack and the held stack is never shrunk, so
                // throwing does not consume the item.
                ThrownEnderpearl pearl = new ThrownEnderpearl(sl, player, new ItemStack(Items.ENDER_PEARL));
                pearl.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 1.5f, 1.0f);
                sl.addFreshEntity(pearl);
            }
            // Cooldown of 160 ticks, eight seconds at 20 ticks per second, set outside the server
            // check so it runs on both sides.
            player.getCooldowns().addCooldown(stack, 160);
            player.awardStat(Stats.ITEM_USED.get(this));
            return InteractionResult.SUCCESS;
        }
    }

    /** Flecha elemental: la flecha lleva una marca con su tipo. */
    public static class FlechaElemental extends ArrowItem {
        public final String tipo;

        public FlechaElemental(Item.Properties props, String tipo) {
            super(props);
            this.tipo = tipo;
        }

        @Override
        public AbstractArrow createArrow(
                Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon) {
            // copyWithCount(1) gives the arrow its own single-item stack rather than the ammo
            // stack being used.
            Arrow arrow = new Arrow(level, shooter, ammo.copyWithCount(1), weapon);
            // The tag is the prefix plus tipo, so a tipo of x yields forja_fl_x.
            arrow.addTag("forja_fl_" + tipo);
            return arrow;
        }
    }

    /** Flecha del conquistador. */
    public static class FlechaConquistador extends ArrowItem {
        public FlechaConquistador(Item.Properties props) {
            super(props);
        }

        @Override
        public AbstractArrow createArrow(
                Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon) {
            // A plain Arrow with a single-item copy of the ammo and no tag, unlike
            // FlechaElemental.
            return new Arrow(level, shooter, ammo.copyWithCount(1), weapon);
        }
    }
}
