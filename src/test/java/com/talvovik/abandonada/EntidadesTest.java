/*
 * Tests the mod's custom entities: EfectoForja area effects and when they hurt, effects that
 * follow an owner, saving and reloading entity data, and which GeckoLib animation each model
 * entity plays for given fields. Data goes in through Mundo.cargar with hand-built tags and comes
 * out through saveWithoutId, so keys such as Animacion, Rotura or Escala must match what the
 * entities read. Since every anim call processes one step, consecutive calls show what follows a
 * one-shot animation. Identity checks on the raw animation tell whether repeating a request
 * restarted it.
 */
package com.talvovik.abandonada;

import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class EntidadesTest {
    private final Mundo m = new Mundo();

    private static CompoundTag datos(Object... kv) {
        CompoundTag t = new CompoundTag();
        // Takes alternating keys and values, keys cast to String; an odd count runs past the array
        // end.
        for (int i = 0; i < kv.length; i += 2) t.putRaw((String) kv[i], kv[i + 1]);
        return t;
    }

    private static CompoundTag guardar(Entity e) {
        CompoundTag t = new CompoundTag();
        // Saving without the id gives plain tags that compare equal between entities of the same
        // data.
        e.saveWithoutId(new ValueOutput(t));
        return t;
    }

    /** One GeckoLib processing step; the stage that the named controller played. */
    private static String anim(Entity e, String controlador, boolean moviendose) {
        // Processes the controllers once, with a fresh render state and the moving flag as given.
        var gestor = ((GeoAnimatable) e).getAnimatableInstanceCache().getManagerForId(e.getId());
        gestor.processControllers(new LivingEntityRenderState(), moviendose);
        var stage = ((AnimationController<?>) gestor.getAnimationControllers().get(controlador)).getCurrentAnimation();
        // Returns null when the controller plays nothing, as an idle special controller does.
        return stage == null ? null : stage.animationName();
    }

    private static Object cruda(Entity e, String controlador) {
        // Returns the raw animation object for identity comparison, without processing a step.
        return ((GeoAnimatable) e).getAnimatableInstanceCache().getManagerForId(e.getId())
                .getAnimationControllers().get(controlador).getCurrentRawAnimation();
    }

    private LivingEntity guardian(double x, double z) { return Mundo.crear(ForjaEntidades.GUARDIAN_ESCARCHA.get(), m.nivel, x, 64, z); }

    @Test
    void campoElectricoChispeaYFulminaLaCajaDelRayo() {
        List<LivingEntity> victimas = new ArrayList<>();
        // A 7 by 7 grid of guardians spaced 3 blocks apart, from -9 to 9 on both axes.
        for (int x = -9; x <= 9; x += 3) for (int z = -9; z <= 9; z += 3) victimas.add(guardian(x, z));
        // An electric field lasting 70 ticks at scale 1, with no owner.
        EfectoForja.crear(m.nivel, new Vec3(0, 64, 0), "campo_electrico", 70, 1f, null);
        m.ticks(4);
        // The first four ticks give four sparks and no bolt; the bolt appears on the fifth.
        assertEquals(4, m.nivel.particles.stream().filter(p -> p.type() == ParticleTypes.ELECTRIC_SPARK).count());
        assertTrue(m.nivel.getEntitiesOfClass(LightningBolt.class, new AABB(-20, 0, -20, 20, 128, 20)).isEmpty());
        m.ticks(1);
        LightningBolt rayo = m.nivel.getEntitiesOfClass(LightningBolt.class, new AABB(-20, 0, -20, 20, 128, 20)).get(0);
        // The bolt is visual only, so the damage comes from the effect itself.
        assertTrue(rayo.isVisualOnly());
        // Guardians touching a 7-block-wide box around the bolt, from y 62 to 68, lose 8 health
        // and burn 40 ticks; all others stay at 20 health and unburnt.
        AABB caja = new AABB(rayo.getX() - 3.5, 62, rayo.getZ() - 3.5, rayo.getX() + 3.5, 68, rayo.getZ() + 3.5);
        int heridos = 0;
        for (LivingEntity v : victimas) {
            boolean dentro = v.getBoundingBox().intersects(caja);
            heridos += dentro ? 1 : 0;
            assertEquals(dentro ? List.of(12f, 40) : List.of(20f, 0), List.of(v.getHealth(), v.getRemainingFireTicks()));
        }
        // Makes sure the strike hit someone, so the loop above checked a real hit.
        assertTrue(heridos > 0);
    }

    @Test
    void tormentaDeHieloCongelaSalvoAlLanzadorTambienTrasRecargarse() {
        LivingEntity lanzador = guardian(1.5, 0), victima = guardian(-3.5, 0), lejos = guardian(6, 0);
        EfectoForja.crear(m.nivel, new Vec3(0, 64, 0), "tormenta_hielo", 100, 1f, lanzador);
        // Saves the storm, loads that data into a new effect and discards the original, so the
        // rest runs on the reloaded copy with its launcher kept.
        EfectoForja guardado = m.nivel.getEntitiesOfClass(EfectoForja.class, new AABB(-1, 63, -1, 1, 66, 1)).get(0);
        Mundo.cargar(Mundo.crear(ForjaEntidades.EFECTO.get(), m.nivel, 0, 64, 0), guardar(guardado));
        guardado.discard();
        m.ticks(5);
        // After 5 ticks the victim 3.5 blocks away is frozen at least 60 ticks past its threshold
        // with Slowness amplifier 3, while the launcher and the guardian 6 blocks away are
        // untouched.
        assertTrue(victima.getTicksFrozen() >= victima.getTicksRequiredToFreeze() + 60);
        assertEquals(3, victima.getEffect(MobEffects.SLOWNESS).getAmplifier());
        for (LivingEntity e : List.of(lanzador, lejos)) {
            assertEquals(0, e.getTicksFrozen());
            assertNull(e.getEffect(MobEffects.SLOWNESS));
        }
    }

    @Test
    void unEfectoSigueASuDuenoNoSeHiereYGuardaSusDatos() {
        LivingEntity duenio = guardian(5, 5);
        duenio.setYRot(30);
        EfectoForja e = Mundo.crear(ForjaEntidades.EFECTO.get(), m.nivel, 0, 64, 0);
        CompoundTag d = datos("Tipo", "anillo_oro", "Escala", 2f, "Vida", 0, "Alto", 2f, "Giro", 90f);
        // Sigue is written through UUIDUtil.CODEC, the form used when loading.
        new ValueOutput(d).store("Sigue", UUIDUtil.CODEC, duenio.getUUID());
        Mundo.cargar(e, d);
        m.ticks(3);
        // After three ticks the effect sits on its owner raised by Alto, 64 + 2 = 66, with yaw 30
        // + Giro 90 = 120.
        assertEquals(List.of(5.0, 66.0, 5.0, 120f), List.of(e.getX(), e.getY(), e.getZ(), e.getYRot()));
        // hurt returns false even for 100 damage.
        assertFalse(e.hurt(m.nivel.damageSources().generic(), 100));
        EfectoForja copia = Mundo.crear(ForjaEntidades.EFECTO.get(), m.nivel, 0, 64, 0);
        Mundo.cargar(copia, guardar(e));
        assertEquals(guardar(e), guardar(copia));
        assertEquals("animation.anillo_oro.play", anim(e, "efecto", false));
        duenio.discard();
        m.ticks(1);
        // Once the owner is gone, the effect removes itself on the next tick.
        assertTrue(e.isRemoved());
    }

    @Test
    void golemTiemblaSeRompeSoloHaciaArribaYAnimaSusEventos() {
        GolemModelo g = Mundo.crear(ForjaEntidades.GOLEM.get(), m.nivel, 0, 70, 0);
        // Temblor 3 counts down to 0 within 4 ticks, silently, and Rotura 1 is kept.
        Mundo.cargar(g, datos("Temblor", 3, "Rotura", 1));
        assertTrue(m.nivel.sounds.isEmpty());
        m.ticks(4);
        assertEquals(List.of(0, 1), List.of(g.temblor(), g.rotura()));
        // A lower Rotura is ignored; 5 then moves it from 1 to 2, resetting Temblor to 20 with an
        // anvil-break sound and block and lava particles.
        Mundo.cargar(g, datos("Rotura", 0));
        assertEquals(1, g.rotura());
        Mundo.cargar(g, datos("Rotura", 5));
        assertEquals(List.of(20, 2), List.of(g.temblor(), g.rotura()));
        assertEquals(SoundEvents.ANVIL_DESTROY, m.nivel.sounds.get(0).sound());
        assertTrue(m.nivel.particles.stream().anyMatch(p -> p.type() instanceof BlockParticleOption));
        assertTrue(m.nivel.particles.stream().anyMatch(p -> p.type() == ParticleTypes.LAVA));
        int particulas = m.nivel.particles.size();
        m.ticks(1);
        // A later 7 leaves Rotura at 2 and adds no sound or particles, while Temblor has ticked
        // down to 19.
        Mundo.cargar(g, datos("Rotura", 7));
        assertEquals(List.of(19, 2, 1, particulas), List.of(g.temblor(), g.rotura(), m.nivel.sounds.size(), m.nivel.particles.size()));

        // A golem in a client level plays its awaken animation first, then rest.
        GolemModelo c = Mundo.crear(ForjaEntidades.GOLEM.get(), new ClientLevel(Level.OVERWORLD), 0, 70, 0);
        assertEquals("animation.golem.anim_awaken", anim(c, "principal", false));
        assertEquals("animation.golem.reposo", anim(c, "principal", false));
        Mundo.cargar(c, datos("Animacion", "tajo_arriba", "Martillo", (byte) 1));
        assertEquals("animation.golem.tajo_arriba", anim(c, "principal", false));
        // Loading the same Animacion again restarts it, so the raw animation object changes.
        Object antes = cruda(c, "principal");
        Mundo.cargar(c, datos("Animacion", "tajo_arriba"));
        anim(c, "principal", false);
        assertNotSame(antes, cruda(c, "principal"));
        // An unknown animation name falls back to rest.
        Mundo.cargar(c, datos("Animacion", "bailar"));
        assertEquals("animation.golem.reposo", anim(c, "principal", false));
        c.tick();
        // On the client, a Rotura increase plays stagger, and Furia plays the fury animation once
        // before rest.
        Mundo.cargar(c, datos("Rotura", 1));
        assertEquals("animation.golem.anim_stagger", anim(c, "principal", false));
        Mundo.cargar(c, datos("Furia", (byte) 1));
        assertEquals("animation.golem.anim_furia", anim(c, "principal", false));
        assertEquals("animation.golem.reposo", anim(c, "principal", false));
        GolemModelo copia = Mundo.crear(ForjaEntidades.GOLEM.get(), m.nivel, 0, 70, 0);
        Mundo.cargar(copia, guardar(c));
        // The save and load round trip of the client golem yields identical tags.
        assertEquals(guardar(c), guardar(copia));
    }

    @Test
    void espadaYSerpienteAnimanSegunSusDatos() {
        EspadaModelo e = Mundo.crear(ForjaEntidades.ESPADA_FORJA.get(), m.nivel, 0, 70, 0);
        // After a one-shot attack the sword returns to idle, but death keeps playing.
        assertEquals("animation.espada_forja.anim_idle", anim(e, "principal", false));
        Mundo.cargar(e, datos("Animacion", "atk_golpe"));
        assertEquals("animation.espada_forja.atk_golpe", anim(e, "principal", false));
        assertEquals("animation.espada_forja.anim_idle", anim(e, "principal", false));
        Mundo.cargar(e, datos("Animacion", "anim_death"));
        anim(e, "principal", false);
        assertEquals("animation.espada_forja.anim_death", anim(e, "principal", false));
        Object antes = cruda(e, "principal");
        // Reloading its own saved data restarts the death animation.
        Mundo.cargar(e, guardar(e));
        anim(e, "principal", false);
        assertNotSame(antes, cruda(e, "principal"));
        GolemModelo vehiculo = Mundo.crear(ForjaEntidades.GOLEM.get(), m.nivel, 0, 70, 0);
        vehiculo.setYRot(45);
        // Riding the golem, the sword copies the vehicle's yaw after one tick.
        e.startRiding(vehiculo);
        m.ticks(1);
        assertEquals(45f, e.getYRot());

        SerpienteParte s = Mundo.crear(ForjaEntidades.SERPIENTE.get(), m.nivel, 0, 70, 0);
        // The serpent part plays the body wave by default and the head animation once Parte is
        // cabeza; its saved data holds exactly Parte and Escala.
        assertEquals("animation.serpiente_cuerpo.ondula", anim(s, "mueve", false));
        Mundo.cargar(s, datos("Parte", "cabeza", "Escala", 3f));
        assertEquals("animation.serpiente_cabeza.boca", anim(s, "mueve", false));
        assertEquals(datos("Parte", "cabeza", "Escala", 3f), guardar(s));
    }

    @Test
    void losMobsEligenSuAccionYSusEspeciales() {
        LivingEntity escarcha = guardian(0, 0);
        String pre = "animation.guardian_escarcha.";
        // The acciones controller picks reposo or andar from the moving flag, disparar while an
        // item is in use, and atacar after a swing.
        assertEquals(pre + "reposo", anim(escarcha, "acciones", false));
        assertEquals(pre + "andar", anim(escarcha, "acciones", true));
        escarcha.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.ARROW));
        escarcha.startUsingItem(InteractionHand.MAIN_HAND);
        assertEquals(pre + "disparar", anim(escarcha, "acciones", true));
        escarcha.swing(InteractionHand.MAIN_HAND);
        assertEquals(pre + "atacar", anim(escarcha, "acciones", true));
        LivingEntity fuego = Mundo.crear(ForjaEntidades.GUARDIAN_FUEGO.get(), m.nivel, 0, 64, 0);
        fuego.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.ARROW));
        fuego.startUsingItem(InteractionHand.MAIN_HAND);
        // The same setup on the fire guardian stays at reposo.
        assertEquals("animation.guardian_fuego.reposo", anim(fuego, "acciones", false));

        // The especial controller plays an Animacion only when it matches this guardian, so
        // atk_fuego is ignored.
        assertNull(anim(escarcha, "especial", false));
        Mundo.cargar(escarcha, datos("Animacion", "atk_fuego"));
        assertNull(anim(escarcha, "especial", false));
        Mundo.cargar(escarcha, datos("Animacion", "atk_escarcha"));
        assertEquals(pre + "atk_escarcha", anim(escarcha, "especial", false));
        // Repeating the request restarts the animation, and Animacion saves back as empty once
        // consumed.
        Object antes = cruda(escarcha, "especial");
        Mundo.cargar(escarcha, datos("Animacion", "atk_escarcha"));
        anim(escarcha, "especial", false);
        assertNotSame(antes, cruda(escarcha, "especial"));
        assertEquals("", guardar(escarcha).getStringOr("Animacion", "?"));
        // At zero health the death animation starts and keeps playing on later steps.
        escarcha.setHealth(0);
        assertEquals(pre + "anim_muerte", anim(escarcha, "especial", false));
        assertEquals(pre + "anim_muerte", anim(escarcha, "especial", false));

        Entity herrero = Mundo.crear(ForjaEntidades.HERRERO.get(), m.nivel, 0, 64, 0);
        // The herrero has the acciones controller alone.
        assertEquals(List.of("acciones"), List.copyOf(((GeoAnimatable) herrero).getAnimatableInstanceCache()
                .getManagerForId(herrero.getId()).getAnimationControllers().keySet()));
    }

    @Test
    void elMercaderNoTieneOfertasYSuenaComoUnPiglin() {
        MercaderPiglin p = Mundo.crear(ForjaEntidades.MERCADER.get(), m.nivel, 0, 64, 0);
        // The merchant has no offers and uses piglin sounds for every event.
        assertTrue(p.getOffers().isEmpty());
        assertEquals(List.of(SoundEvents.PIGLIN_AMBIENT, SoundEvents.PIGLIN_HURT, SoundEvents.PIGLIN_DEATH,
                        SoundEvents.PIGLIN_ADMIRING_ITEM, SoundEvents.PIGLIN_ANGRY, SoundEvents.PIGLIN_CELEBRATE),
                List.of(p.getAmbientSound(), p.getHurtSound(m.nivel.damageSources().generic()), p.getDeathSound(),
                        p.getTradeUpdatedSound(true), p.getTradeUpdatedSound(false), p.getNotifyTradeSound()));
    }
}
