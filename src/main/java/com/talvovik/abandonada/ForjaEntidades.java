/*
 * Declares each entity type of the mod on a deferred register for the "forja" namespace and
 * supplies base attributes for the mob types. Every type goes through registrar, which holds a
 * builder and builds it only when the register supplies the final id. The model and effect
 * entities use the MISC category with small boxes and an update interval of one tick, and the six
 * guardians and bosses use MONSTER. The piglin trader is MISC but still gets attributes. atributos
 * takes the attribute creation event and pairs each mob type with an attribute set from a vanilla
 * family.
 */
package com.talvovik.abandonada;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registro de todas las entidades del mod. */
public final class ForjaEntidades {

    /**
     * Uses the same namespace as the block register, so ids read forja:golem, forja:herrero and so
     * on.
     */
    public static final DeferredRegister<EntityType<?>> ENTIDADES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "forja");

    /**
     * The builder is captured and built only inside the supplier, when the register calls it with
     * the final id. The ResourceKey made from that id is the key that EntityType.Builder.build
     * needs.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> registrar(
            String nombre, EntityType.Builder<T> builder) {
        return ENTIDADES.register(nombre,
                id -> builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
    }

    // --- Modelos y efectos ---
    public static final DeferredHolder<EntityType<?>, EntityType<GolemModelo>> GOLEM =
            registrar("golem", EntityType.Builder.of(GolemModelo::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f).clientTrackingRange(16).updateInterval(1));
    /**
     * Like the golem: a 0.5 cube box, tracked by clients within 16 chunks and sent position
     * updates every tick.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EspadaModelo>> ESPADA_FORJA =
            registrar("espada_forja", EntityType.Builder.of(EspadaModelo::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f).clientTrackingRange(16).updateInterval(1));
    /**
     * Same settings as the golem and sword models, one type shared by every segment the class
     * represents.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SerpienteParte>> SERPIENTE =
            registrar("serpiente", EntityType.Builder.of(SerpienteParte::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f).clientTrackingRange(16).updateInterval(1));
    /**
     * noSave leaves these effect entities out of chunk saves, so any still present when a chunk
     * unloads are not written back. The box is 0.2 and tracking reaches 10 chunks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EfectoForja>> EFECTO =
            registrar("efecto", EntityType.Builder.of(EfectoForja::new, MobCategory.MISC)
                    .sized(0.2f, 0.2f).clientTrackingRange(10).updateInterval(1).noSave());

    /**
     * Being MISC keeps it out of monster spawn counting, yet it is the one MISC type given
     * attributes in atributos.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MercaderPiglin>> MERCADER =
            registrar("mercader_piglin", EntityType.Builder.of(MercaderPiglin::new, MobCategory.MISC)
                    .sized(0.6f, 1.95f).clientTrackingRange(10));

    // --- Guardianes de la forja ---
    public static final DeferredHolder<EntityType<?>, EntityType<ForjaMobs.GuardianFuego>> GUARDIAN_FUEGO =
            registrar("guardian_fuego", EntityType.Builder.of(ForjaMobs.GuardianFuego::new, MobCategory.MONSTER)
                    .sized(0.7f, 2.4f).fireImmune().clientTrackingRange(8));
    /**
     * A box of 0.6 by 1.99 is the skeleton size, matching its AbstractSkeleton attributes. The
     * fire guardian above uses the wither skeleton's 0.7 by 2.4 and is the only type here marked
     * fireImmune.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ForjaMobs.GuardianEscarcha>> GUARDIAN_ESCARCHA =
            registrar("guardian_escarcha", EntityType.Builder.of(ForjaMobs.GuardianEscarcha::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.99f).clientTrackingRange(8));
    /**
     * A box of 0.6 by 1.95 is the zombie size, matching its Zombie attributes.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ForjaMobs.GuardianTrueno>> GUARDIAN_TRUENO =
            registrar("guardian_trueno", EntityType.Builder.of(ForjaMobs.GuardianTrueno::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.95f).clientTrackingRange(8));
    /**
     * Same skeleton box and attribute source as the frost guardian.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ForjaMobs.GuardianVeneno>> GUARDIAN_VENENO =
            registrar("guardian_veneno", EntityType.Builder.of(ForjaMobs.GuardianVeneno::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.99f).clientTrackingRange(8));
    /**
     * Sized like its attribute source, the vindicator.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ForjaMobs.Herrero>> HERRERO =
            registrar("herrero", EntityType.Builder.of(ForjaMobs.Herrero::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.95f).clientTrackingRange(8));
    /**
     * Sized like its attribute source, the piglin brute.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ForjaMobs.ReyPiglin>> REY_PIGLIN =
            registrar("rey_piglin", EntityType.Builder.of(ForjaMobs.ReyPiglin::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.95f).clientTrackingRange(8));

    /** Atributos de cada mob, tomados de una familia vanilla. */
    static void atributos(EntityAttributeCreationEvent evento) {
        // get() works here because the attribute creation event fires after entity types are
        // registered. Each put pairs a type with a finished attribute set.
        evento.put(GUARDIAN_FUEGO.get(), WitherSkeleton.createAttributes().build());
        // The frost and poison guardians share the same skeleton attributes.
        evento.put(GUARDIAN_ESCARCHA.get(), AbstractSkeleton.createAttributes().build());
        evento.put(GUARDIAN_TRUENO.get(), Zombie.createAttributes().build());
        evento.put(GUARDIAN_VENENO.get(), AbstractSkeleton.createAttributes().build());
        evento.put(HERRERO.get(), Vindicator.createAttributes().build());
        evento.put(REY_PIGLIN.get(), PiglinBrute.createAttributes().build());
        // createMobAttributes gives only the generic living defaults plus follow range, so the
        // trader has no attack damage attribute.
        evento.put(MERCADER.get(), Mob.createMobAttributes().build());
    }

    private ForjaEntidades() {}
}
