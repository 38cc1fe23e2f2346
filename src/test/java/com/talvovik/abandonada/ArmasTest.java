/*
 * Checks the combat and equipment behaviour of the mod's items in a fresh test world: melee
 * weapons with area effects, a bow that needs no arrows, a reusable pearl, elemental arrows that
 * spawn timed EfectoForja entities, the thunder trident, and worn pieces that apply effects on a
 * one-second cycle. Frost guardians act as enemies and the merchant as a bystander that most area
 * effects must skip. Mobs are spawned along one row, so their x values set the distances that
 * decide who is hit.
 */
package com.talvovik.abandonada;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ArmasTest {
    private final Mundo m = new Mundo();
    private final ServerPlayer j = m.entrar("Jugador");

    /**
     * Mobs stand at y 64 and z 0.5, on the same row as the player, who starts at x 0.5.
     */
    private LivingEntity guardian(double x) { return Mundo.crear(ForjaEntidades.GUARDIAN_ESCARCHA.get(), m.nivel, x, 64, 0.5); }

    private LivingEntity mercader(double x) { return Mundo.crear(ForjaEntidades.MERCADER.get(), m.nivel, x, 64, 0.5); }

    /**
     * A box of ±50 horizontally and 0 to 128 vertically covers everything the tests spawn.
     */
    private <T extends Entity> List<T> todos(Class<T> c) { return m.nivel.getEntitiesOfClass(c, new AABB(-50, 0, -50, 50, 128, 50)); }

    /**
     * Builds a block hit on the mobs' row, used to land a projectile at a chosen x.
     */
    private static BlockHitResult bloque(double x) { return new BlockHitResult(new Vec3(x, 64, 0.5), BlockPos.containing(x, 64, 0.5)); }

    private void golpear(Item arma, LivingEntity objetivo) {
        j.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(arma));
        j.attack(objetivo);
    }

    private static void efecto(LivingEntity e, MobEffectInstance esperado) {
        // Comparing string forms checks effect, duration and amplifier in one assertion; a missing
        // effect prints "null" and fails.
        assertEquals(String.valueOf(esperado), String.valueOf(e.getEffect(esperado.getEffect())));
    }

    @Test
    void espadaColosoQuemaALosEnemigosCercanosSalvoAlAtacante() {
        // The target is 2 blocks from the player, the neighbour 2 from the target, the far
        // guardian 6 from it, and the merchant 1 from it.
        LivingEntity objetivo = guardian(2.5), vecino = guardian(4.5), lejos = guardian(8.5), amigo = mercader(3.5);
        golpear(ForjaObjetos.ESPADA_COLOSO.get(), objetivo);
        // The target loses 13 health, the neighbour 4, and the far guardian, merchant and
        // attacking player keep 20.
        assertEquals(List.of(7f, 16f, 20f, 20f, 20f), List.of(objetivo.getHealth(), vecino.getHealth(), lejos.getHealth(),
                amigo.getHealth(), j.getHealth()));
        // Only the two struck guardians burn, 60 ticks each.
        assertEquals(List.of(60, 60, 0, 0, 0), List.of(objetivo.getRemainingFireTicks(), vecino.getRemainingFireTicks(),
                lejos.getRemainingFireTicks(), amigo.getRemainingFireTicks(), j.getRemainingFireTicks()));
        // The splash damage is credited to the player, not left without a source.
        assertSame(j, vecino.getLastDamageSource().getEntity());
        assertTrue(m.nivel.particles.stream().anyMatch(p -> p.type() == ParticleTypes.FLAME));
        assertTrue(m.nivel.particles.stream().anyMatch(p -> p.type() == ParticleTypes.LAVA));
    }

    @Test
    void hachaAturdeYDagaEnvenena() {
        LivingEntity objetivo = guardian(2.5), vecino = guardian(4.5), amigo = mercader(3.5);
        golpear(ForjaObjetos.HACHA_REY.get(), objetivo);
        for (LivingEntity e : List.of(objetivo, vecino)) {
            // The axe gives Slowness amplifier 3 and Weakness amplifier 1 for 60 ticks to both
            // target and neighbour, while the merchant gets nothing.
            efecto(e, new MobEffectInstance(MobEffects.SLOWNESS, 60, 3));
            efecto(e, new MobEffectInstance(MobEffects.WEAKNESS, 60, 1));
        }
        assertTrue(amigo.getActiveEffects().isEmpty());
        // A direct dagger hit poisons the merchant as well, unlike the area effects above.
        golpear(ForjaObjetos.DAGA_VENENOSA.get(), amigo);
        efecto(amigo, new MobEffectInstance(MobEffects.POISON, 100, 1));
    }

    @Test
    void arcoFenixDisparaSinFlechasYEstallaUnaVez() {
        ItemStack arco = new ItemStack(ForjaObjetos.ARCO_FENIX.get());
        // The player holds no arrows, yet releaseUsing returns true and spawns a burning arrow
        // tagged forja_fenix that only creative players can pick up.
        assertTrue(((BowItem) arco.getItem()).releaseUsing(arco, m.nivel, j, 0));
        AbstractArrow flecha = todos(AbstractArrow.class).get(0);
        assertTrue(flecha.entityTags().contains("forja_fenix"));
        assertTrue(flecha.isOnFire());
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, flecha.pickup);

        LivingEntity enemigo = guardian(12), amigo = mercader(12), lejos = guardian(15);
        // Two impacts at x 10: the tag is removed on the first, so the burst runs once; the
        // guardian 2 blocks off loses 6 health and burns 100 ticks, the merchant at the same spot
        // is skipped, and the one 5 blocks off is out of reach.
        flecha.hitTargetOrDeflect(bloque(10));
        flecha.hitTargetOrDeflect(bloque(10));
        assertEquals(List.of(14f, 20f, 20f), List.of(enemigo.getHealth(), amigo.getHealth(), lejos.getHealth()));
        assertEquals(List.of(100, 0), List.of(enemigo.getRemainingFireTicks(), amigo.getRemainingFireTicks()));
        assertFalse(flecha.entityTags().contains("forja_fenix"));
    }

    @Test
    void perlaDelVacioNoSeGastaYSeEnfria() {
        ItemStack perla = new ItemStack(ForjaObjetos.PERLA_VACIO.get());
        j.setItemInHand(InteractionHand.MAIN_HAND, perla);
        // The first use throws a pearl; an immediate second use returns PASS and throws nothing;
        // the stack still holds one pearl.
        assertEquals(InteractionResult.SUCCESS, j.gameMode.useItem(j, m.nivel, perla, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.PASS, j.gameMode.useItem(j, m.nivel, perla, InteractionHand.MAIN_HAND));
        assertEquals(1, todos(ThrownEnderpearl.class).size());
        assertSame(j, todos(ThrownEnderpearl.class).get(0).getOwner());
        assertEquals(1, perla.getCount());
        // The cooldown lasts 160 ticks: still active after 159, and the pearl is usable again one
        // tick later.
        m.ticks(159);
        assertTrue(j.getCooldowns().isOnCooldown(perla));
        m.ticks(1);
        assertEquals(InteractionResult.SUCCESS, j.gameMode.useItem(j, m.nivel, perla, InteractionHand.MAIN_HAND));
    }

    private AbstractArrow flecha(Item tipo) {
        // A stack of 5 yields an arrow whose pickup stack is a single item of the same type, so
        // picking it up returns one arrow.
        AbstractArrow f = ((ArrowItem) tipo).createArrow(m.nivel, new ItemStack(tipo, 5), j, new ItemStack(ForjaObjetos.ARCO_FENIX.get()));
        assertEquals(1, f.getPickupItemStackOrigin().getCount());
        assertTrue(f.getPickupItemStackOrigin().is(tipo));
        m.nivel.addFreshEntity(f);
        return f;
    }

    /**
     * Lists each live EfectoForja by tipo, in the order getEntitiesOfClass returns them.
     */
    private List<String> efectos() { return todos(EfectoForja.class).stream().map(e -> e.tipo()).toList(); }

    @Test
    void flechasElementalesEstallanUnaSolaVez() {
        AbstractArrow fuego = flecha(ForjaObjetos.FLECHA_FUEGO.get());
        assertEquals(java.util.Set.of("forja_fl_fuego"), fuego.entityTags());
        // Impact at x 3.5: the merchant and the shooter are both 3 blocks off, the guardian at 8
        // is 4.5 off, the one at 9.5 is 6 off.
        LivingEntity amigo = mercader(6.5), enemigo = guardian(8), lejos = guardian(9.5);
        fuego.hitTargetOrDeflect(bloque(3.5));
        fuego.hitTargetOrDeflect(bloque(3.5));
        // This burst sets the merchant on fire too, but spares the shooter; the second impact adds
        // no second effect.
        assertEquals(List.of(120, 120, 0, 0), List.of(amigo.getRemainingFireTicks(), enemigo.getRemainingFireTicks(),
                lejos.getRemainingFireTicks(), j.getRemainingFireTicks()));
        assertEquals(List.of("estallido_fuego"), efectos());

        // Lightning and ice arrows land far away and only spawn their effects; the poison arrow
        // hits the guardian directly and applies three effects for 160 ticks.
        flecha(ForjaObjetos.FLECHA_RAYO.get()).hitTargetOrDeflect(bloque(20));
        flecha(ForjaObjetos.FLECHA_HIELO.get()).hitTargetOrDeflect(bloque(20));
        AbstractArrow veneno = flecha(ForjaObjetos.FLECHA_VENENO.get());
        veneno.hitTargetOrDeflect(new EntityHitResult(lejos));
        efecto(lejos, new MobEffectInstance(MobEffects.POISON, 160, 1));
        efecto(lejos, new MobEffectInstance(MobEffects.WEAKNESS, 160, 0));
        efecto(lejos, new MobEffectInstance(MobEffects.SLOWNESS, 160, 1));
        assertEquals(List.of("estallido_fuego", "campo_electrico", "tormenta_hielo", "nube_veneno"), efectos());
        // The poison cloud is placed exactly at the struck entity.
        assertEquals(lejos.position(), todos(EfectoForja.class).get(3).position());
        // After 70 ticks only the ice storm remains, and 30 ticks later none, so the storm
        // outlasts the other three.
        m.ticks(70);
        assertEquals(List.of("tormenta_hielo"), efectos());
        m.ticks(30);
        assertTrue(efectos().isEmpty());
    }

    @Test
    void flechasDelConquistadorSonFlechasNormales() {
        // Conquistador arrows carry no tag, so no elemental behaviour triggers on impact.
        assertTrue(flecha(ForjaObjetos.FLECHAS_CONQUISTADOR.get()).entityTags().isEmpty());
    }

    @Test
    void tridenteDelTruenoLlamaAlRayoSoloSobreUnaEntidad() {
        LivingEntity objetivo = guardian(6.5);
        ThrownTrident tridente = new ThrownTrident(m.nivel, j, new ItemStack(ForjaObjetos.TRIDENTE_TRUENO.get()));
        // A block hit calls no lightning; an entity hit strikes at that entity's position with the
        // player as cause.
        tridente.hitTargetOrDeflect(bloque(6.5));
        assertTrue(todos(LightningBolt.class).isEmpty());
        tridente.hitTargetOrDeflect(new EntityHitResult(objetivo));
        LightningBolt rayo = todos(LightningBolt.class).get(0);
        assertEquals(objetivo.position(), rayo.position());
        assertSame(j, rayo.getCause());
    }

    @Test
    void elEquipoPuestoDaSusEfectosCadaSegundo() {
        j.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ForjaObjetos.YELMO_HEROBRINE.get()));
        j.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ForjaObjetos.GREBAS_MAGMA.get()));
        j.setItemSlot(EquipmentSlot.FEET, new ItemStack(ForjaObjetos.BOTAS_ESCARCHA.get()));
        j.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ForjaObjetos.CORAZON_ELEMENTAL.get()));
        // After 20 ticks the worn pieces have applied night vision for 300 ticks and fire
        // resistance and speed for 60; the heart in the main hand alone grants no Resistance.
        m.ticks(20);
        efecto(j, new MobEffectInstance(MobEffects.NIGHT_VISION, 300, 0));
        efecto(j, new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 60, 0));
        efecto(j, new MobEffectInstance(MobEffects.SPEED, 60, 0));
        assertNull(j.getEffect(MobEffects.RESISTANCE));
        MobEffectInstance vision = j.getEffect(MobEffects.NIGHT_VISION);
        // Night vision is ambient and hides its particles but keeps its icon.
        assertTrue(vision.isAmbient() && !vision.isVisible() && vision.showIcon());

        // With a heart in the off hand, Resistance and Regeneration appear only at the next
        // one-second cycle: absent after 19 ticks, present after 20.
        j.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ForjaObjetos.CORAZON_ELEMENTAL.get()));
        m.ticks(19);
        assertNull(j.getEffect(MobEffects.RESISTANCE));
        m.ticks(1);
        efecto(j, new MobEffectInstance(MobEffects.RESISTANCE, 60, 0));
        efecto(j, new MobEffectInstance(MobEffects.REGENERATION, 60, 0));
    }
}
