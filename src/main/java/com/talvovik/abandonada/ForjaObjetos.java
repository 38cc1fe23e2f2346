/*
 * Registers the mod's items and its single creative tab under the "forja" namespace through two
 * deferred registers. Each public field calls a helper while the class initialises, so every
 * item's properties are built then, while the item object itself is built only when the item
 * register fires. Shared helpers give items a rarity, a grey lore line from Textos.t and, for
 * weapons and armour, a string marker under "forja_arma" in custom data. Armour copies netherite's
 * material values with its own equipment asset. The tab shows every registered entry, then extra
 * stacks read from a bundled JSON resource.
 */
package com.talvovik.abandonada;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.StringReader;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.item.ItemParser;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Unit;
import net.minecraft.util.Util;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Todos los objetos del mod y su pestaña creativa, registrados en Java.
 */
public final class ForjaObjetos {

    /**
     * Every call to registrar adds an entry here, and the tab's display list reads those entries
     * back through getEntries.
     */
    public static final DeferredRegister.Items OBJETOS =
            DeferredRegister.createItems("forja");
    /**
     * Holds only the tab registered as PESTANA below.
     */
    public static final DeferredRegister<CreativeModeTab> PESTANAS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "forja");

    /**
     * Only static registrations live here, so the class is never instantiated.
     */
    private ForjaObjetos() {}

    // Propiedades de arma: épica, irrompible y con una línea de lore.
    private static Item.Properties arma(String efecto) {
        // Each call returns a new Properties object, so callers can chain more setters without
        // touching other items. The UNBREAKABLE component keeps the item from losing durability,
        // and enchantable(15) sets its enchantability.
        return new Item.Properties()
                .rarity(Rarity.EPIC)
                .fireResistant()
                .enchantable(15)
                .component(DataComponents.UNBREAKABLE, Unit.INSTANCE)
                .component(DataComponents.LORE, new ItemLore(
                        List.of(Textos.t(efecto).withStyle(ChatFormatting.GRAY))));
    }

    /**
     * Builds custom data holding one string tag. For example, marca("forja_nucleo", "fuego") gives
     * {forja_nucleo:"fuego"}.
     */
    private static CustomData marca(String clave, String valor) {
        CompoundTag t = new CompoundTag();
        t.putString(clave, valor);
        return CustomData.of(t);
    }

    // Arma = efecto legible (lore) + marca "forja_arma" en los datos propios.
    private static Item.Properties arma(String efecto, String marca) {
        // For example, arma("...", "coloso") adds the same lore and properties as the one-argument
        // form, plus custom data {forja_arma:"coloso"}.
        return arma(efecto)
                .component(DataComponents.CUSTOM_DATA, marca("forja_arma", marca));
    }

    // Registra un objeto: clase + propiedades, todo en línea.
    private static <I extends Item> DeferredItem<I> registrar(
            String nombre, Function<Item.Properties, I> fabrica, Item.Properties p) {
        // The supplier hands back the same Properties instance p, which was built eagerly. The
        // register passes it to fabrica only when registration fires, which is why factory lambdas
        // can still call humanoidArmor on it at that point.
        return OBJETOS.registerItem(nombre, fabrica, () -> p);
    }

    // Clave del aspecto de equipo en el espacio de nombres "forja".
    private static ResourceKey<EquipmentAsset> aspecto(String nombre) {
        // For example, aspecto("golem") yields the key forja:golem under the equipment asset root,
        // and that key selects how the worn piece looks.
        return ResourceKey.create(EquipmentAssets.ROOT_ID,
                Identifier.fromNamespaceAndPath("forja", nombre));
    }

    // Material de netherita con un aspecto propio.
    private static ArmorMaterial netherita(String aspecto) {
        // Copies every netherite value except the asset key, so defence, toughness, knockback
        // resistance and repair ingredient match netherite and only the appearance differs.
        ArmorMaterial n = ArmorMaterials.NETHERITE;
        return new ArmorMaterial(n.durability(), n.defense(), n.enchantmentValue(),
                n.equipSound(), n.toughness(), n.knockbackResistance(),
                n.repairIngredient(), aspecto(aspecto));
    }

    /**
     * Short form: humanoidArmor applies the copied netherite defaults for the given piece and
     * makes it equippable in that piece's slot. The properties come from arma(efecto, marca), so
     * the piece is also unbreakable, fire resistant and carries the lore and marker.
     */
    private static DeferredItem<Item> armadura(
            String nombre, String aspecto, ArmorType tipo, String efecto, String marca) {
        return registrar(nombre,
                p -> new Item(p.humanoidArmor(netherita(aspecto), tipo)),
                arma(efecto, marca));
    }

    // Igual, pero con atributos propios. El id de cada modificador lleva
    // el nombre del hueco ("forja:<hueco>_<atributo>").
    private static DeferredItem<Item> armadura(
            String nombre, String aspecto, ArmorType tipo, String efecto, String marca,
            double armadura, double dureza, double empuje, double vida) {
        // Long form: attributes() is called after humanoidArmor, so these four modifiers replace
        // the material's default ones rather than adding to them. The given numbers are therefore
        // the whole bonus, e.g. CORAZA_GOLEM gives 10 armour, 4 toughness, 0.3 knockback
        // resistance and 8 max health.
        return registrar(nombre, p -> {
            // The slot group limits the modifiers to when the piece is worn in its own slot, not
            // held in a hand.
            EquipmentSlotGroup g = EquipmentSlotGroup.bySlot(tipo.getSlot());
            // The slot name builds the modifier ids. For example, a chestplate gets
            // "forja:chest_armor", "forja:chest_max_health" and so on, so pieces in different
            // slots keep distinct ids.
            String h = tipo.getSlot().getName();
            return new Item(
                    p.humanoidArmor(netherita(aspecto), tipo).attributes(
                            ItemAttributeModifiers.builder()
                                    .add(Attributes.ARMOR,
                                            modificador(h, "armor", armadura), g)
                                    .add(Attributes.ARMOR_TOUGHNESS,
                                            modificador(h, "armor_toughness", dureza), g)
                                    .add(Attributes.KNOCKBACK_RESISTANCE,
                                            modificador(h, "knockback_resistance", empuje), g)
                                    .add(Attributes.MAX_HEALTH,
                                            modificador(h, "max_health", vida), g)
                                    .build()));
        }, arma(efecto, marca));
    }

    /**
     * ADD_VALUE adds the amount flat onto the attribute, so 8.0 max health is four extra hearts.
     */
    private static AttributeModifier modificador(String hueco, String atributo, double cantidad) {
        return new AttributeModifier(Identifier.fromNamespaceAndPath("forja", hueco + "_" + atributo),
                cantidad, AttributeModifier.Operation.ADD_VALUE);
    }

    /**
     * Registered first and also used as the tab icon.
     */
    public static final DeferredItem<Item> ESPADA_COLOSO = registrar(
            "espada_coloso", ArmasForja.EspadaColoso::new,
            arma("Suelta chispas de fuego al golpear", "coloso"));

    /**
     * Uses the vanilla MaceItem class with the mace's own attribute modifiers and tool component,
     * plus the shared weapon properties.
     */
    public static final DeferredItem<Item> MARTILLO_FORJA = registrar(
            "martillo_forja", MaceItem::new,
            arma("Golpe en área al caer desde alto", "martillo")
                    .attributes(MaceItem.createAttributes())
                    .component(DataComponents.TOOL, MaceItem.createToolProperties()));

    /**
     * 8 max health matches the lore's four hearts: two health points per heart.
     */
    public static final DeferredItem<Item> CORAZA_GOLEM = armadura(
            "coraza_golem", "golem", ArmorType.CHESTPLATE,
            "+4 corazones de vida", "coraza", 10.0, 4.0, 0.3, 8.0);

    public static final DeferredItem<Item> ARCO_FENIX = registrar(
            "arco_fenix", ArmasForja.ArcoFenix::new,
            arma("Flechas infinitas que estallan en fuego", "fenix"));

    /**
     * Stacks to one, with the enchantment glint forced on.
     */
    public static final DeferredItem<Item> PERLA_VACIO = registrar(
            "perla_vacio", ArmasForja.PerlaVacio::new,
            arma("Infinita: no se gasta (recarga 8 s)", "perla")
                    .stacksTo(1)
                    .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true));

    public static final DeferredItem<Item> HACHA_REY = registrar(
            "hacha_rey", ArmasForja.HachaRey::new,
            arma("Aturde a los enemigos de alrededor", "rey"));

    /**
     * 4 max health is the two hearts the lore promises.
     */
    public static final DeferredItem<Item> YELMO_HEROBRINE = armadura(
            "yelmo_herobrine", "herobrine", ArmorType.HELMET,
            "Visión nocturna y +2 corazones", "herobrine", 3.0, 3.0, 0.1, 4.0);

    /**
     * A plain Item. Gliding comes only from the GLIDER component, and the equippable component
     * puts it in the chest slot with its own asset. setDamageOnHurt(false) keeps hits taken by the
     * wearer from wearing it down.
     */
    public static final DeferredItem<Item> ALAS_FORJA = registrar(
            "alas_forja", Item::new,
            // Planean como unos élitros y se equipan en el pecho.
            arma("Élitros que nunca se rompen", "alas")
                    .component(DataComponents.GLIDER, Unit.INSTANCE)
                    .component(DataComponents.EQUIPPABLE,
                            Equippable.builder(EquipmentSlot.CHEST)
                                    .setEquipSound(SoundEvents.ARMOR_EQUIP_ELYTRA)
                                    .setAsset(aspecto("alas"))
                                    .setDamageOnHurt(false)
                                    .build()));

    /**
     * Built without arma, so it is neither unbreakable nor fire resistant and carries no
     * forja_arma marker, only epic rarity, glint and lore.
     */
    public static final DeferredItem<Item> FLECHAS_CONQUISTADOR = registrar(
            "flechas_conquistador", ArmasForja.FlechaConquistador::new,
            new Item.Properties()
                    .rarity(Rarity.EPIC)
                    .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)
                    .component(DataComponents.LORE, new ItemLore(
                            List.of(Textos.t("Todos los efectos negativos a nivel II")
                                    .withStyle(ChatFormatting.GRAY)))));

    // Flecha elemental: cada una con el lore de su efecto.
    private static DeferredItem<Item> flecha(String tipo, String efecto) {
        // The registry id is "flecha_" plus tipo, and the same tipo string is passed to
        // FlechaElemental. For example, flecha("hielo", ...) registers "flecha_hielo". These
        // arrows are rare, with no glint and no custom data.
        return registrar("flecha_" + tipo,
                p -> new ArmasForja.FlechaElemental(p, tipo),
                new Item.Properties()
                        .rarity(Rarity.RARE)
                        .component(DataComponents.LORE, new ItemLore(
                                List.of(Textos.t(efecto).withStyle(ChatFormatting.GRAY)))));
    }

    /**
     * Each of the four elemental arrows differs only by its tipo and lore text.
     */
    public static final DeferredItem<Item> FLECHA_FUEGO =
            flecha("fuego", "Prende fuego a todo lo que hay cerca del impacto");
    public static final DeferredItem<Item> FLECHA_RAYO =
            flecha("rayo", "Electrifica el suelo y llama a una tormenta de rayos");
    public static final DeferredItem<Item> FLECHA_VENENO =
            flecha("veneno", "Envenena, debilita y ralentiza a quien alcanza");
    public static final DeferredItem<Item> FLECHA_HIELO =
            flecha("hielo", "Crea una tormenta de hielo que congela a quien está dentro");

    /**
     * Short armadura form: keeps netherite's default leggings attributes.
     */
    public static final DeferredItem<Item> GREBAS_MAGMA = armadura(
            "grebas_magma", "magma", ArmorType.LEGGINGS,
            "Resistencia al fuego mientras las llevas", "magma");

    public static final DeferredItem<Item> BOTAS_ESCARCHA = armadura(
            "botas_escarcha", "escarcha", ArmorType.BOOTS,
            "Velocidad mientras las llevas", "escarcha");

    /**
     * Uses the vanilla TridentItem class with the trident's attribute modifiers and tool
     * component, plus the shared weapon properties.
     */
    public static final DeferredItem<Item> TRIDENTE_TRUENO = registrar(
            "tridente_trueno", TridentItem::new,
            arma("Invoca un rayo donde impacta", "trueno")
                    .attributes(TridentItem.createAttributes())
                    .component(DataComponents.TOOL, TridentItem.createToolProperties()));

    public static final DeferredItem<Item> DAGA_VENENOSA = registrar(
            "daga_venenosa", ArmasForja.DagaVenenosa::new,
            arma("Envenena a quien golpeas", "veneno"));

    /**
     * A plain Item whose only distinguishing data is the "corazon" marker, a stack size of one and
     * a forced glint.
     */
    public static final DeferredItem<Item> CORAZON_ELEMENTAL = registrar(
            "corazon_elemental", Item::new,
            arma("En la mano izquierda: Resistencia, Regeneración y Resistencia al fuego", "corazon")
                    .stacksTo(1)
                    .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true));

    // Objetos raros: brillo y una línea de lore.
    private static Item.Properties raro(String texto) {
        // Each call returns a new rare Properties with forced glint and one grey lore line.
        return new Item.Properties()
                .rarity(Rarity.RARE)
                .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)
                .component(DataComponents.LORE, new ItemLore(
                        List.of(Textos.t(texto).withStyle(ChatFormatting.GRAY))));
    }

    /**
     * The four cores share the same lore and the key "forja_nucleo"; only the stored value tells
     * them apart.
     */
    public static final DeferredItem<Item> NUCLEO_FUEGO = registrar(
            "nucleo_fuego", Item::new,
            raro("Cámbialo con la Forjadora Elemental del hostal")
                    .component(DataComponents.CUSTOM_DATA, marca("forja_nucleo", "fuego")));
    public static final DeferredItem<Item> NUCLEO_ESCARCHA = registrar(
            "nucleo_escarcha", Item::new,
            raro("Cámbialo con la Forjadora Elemental del hostal")
                    .component(DataComponents.CUSTOM_DATA, marca("forja_nucleo", "escarcha")));
    public static final DeferredItem<Item> NUCLEO_TRUENO = registrar(
            "nucleo_trueno", Item::new,
            raro("Cámbialo con la Forjadora Elemental del hostal")
                    .component(DataComponents.CUSTOM_DATA, marca("forja_nucleo", "trueno")));
    public static final DeferredItem<Item> NUCLEO_VENENO = registrar(
            "nucleo_veneno", Item::new,
            raro("Cámbialo con la Forjadora Elemental del hostal")
                    .component(DataComponents.CUSTOM_DATA, marca("forja_nucleo", "veneno")));

    /**
     * Unlike the cores, it carries no custom data, only lore.
     */
    public static final DeferredItem<Item> FICHA_EVENTO = registrar(
            "ficha_evento", Item::new, raro("Cámbiala con el Coleccionista del hostal"));
    public static final DeferredItem<Item> PERGAMINO_HERRERO = registrar(
            "pergamino_herrero", Item::new,
            raro("«Forjé al Gólem para proteger la Forja... y me olvidó»").stacksTo(1));

    /**
     * Its marker is a byte tag forja_portatil = 1 rather than a string. With a stack size of one,
     * consuming it removes the whole stack.
     */
    public static final DeferredItem<Item> FORJA_PORTATIL = registrar(
            "forja_portatil", Item::new,
            new Item.Properties()
                    .rarity(Rarity.EPIC)
                    .stacksTo(1)
                    .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)
                    .component(DataComponents.CUSTOM_DATA, CustomData.of(
                            Util.make(new CompoundTag(),
                                    t -> t.putByte("forja_portatil", (byte) 1))))
                    // Se consume manteniendo clic derecho un segundo, con
                    // la animación del arco y el sonido del yunque.
                    .component(DataComponents.CONSUMABLE, Consumable.builder()
                            .consumeSeconds(1.0f)
                            .animation(ItemUseAnimation.BOW)
                            .sound(BuiltInRegistries.SOUND_EVENT
                                    .wrapAsHolder(SoundEvents.ANVIL_PLACE))
                            .hasConsumeParticles(false)
                            .build())
                    .component(DataComponents.LORE, new ItemLore(List.of(
                            Textos.t("Mantén clic derecho para invocar la Forja Abandonada")
                                    .withStyle(ChatFormatting.GRAY),
                            Textos.t("Si ya hay una Forja, la borra y la crea de nuevo aquí")
                                    .withStyle(ChatFormatting.DARK_RED)))));

    // ---------------- Pestaña ----------------

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PESTANA =
            PESTANAS.register("forja", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.forja"))
                    .icon(() -> new ItemStack(ESPADA_COLOSO.get()))
                    .displayItems((parametros, salida) -> {
                        // Every registered item is listed first, in the order getEntries yields
                        // them.
                        OBJETOS.getEntries().forEach(o -> salida.accept(o.get()));
                        // The extras are read again each time the tab's contents are rebuilt,
                        // using the holder lookup from the display parameters.
                        extras(parametros.holders()).forEach(salida::accept);
                    })
                    .build());

    // Objetos ajenos al mod en la pestaña, leídos de data/forja/pestana.json:
    // la lista "snbt" con cadenas SNBT y la lista "json" con ItemStack en JSON.
    private static List<ItemStack> extras(HolderLookup.Provider registros) {
        // Collects only the stacks that parsed. It stays empty if the resource is missing or
        // unreadable.
        List<ItemStack> lista = new ArrayList<>();
        // Looked up as an absolute classpath resource. Try-with-resources closes the stream on
        // every path out of the block.
        try (InputStream in = ForjaObjetos.class.getResourceAsStream("/data/forja/pestana.json")) {
            // A missing file quietly gives no extras and logs no warning.
            if (in == null) return lista;
            // The top level must be a JSON object; anything else throws into the outer catch
            // before any entry is read.
            JsonObject raiz = JsonParser
                    .parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            // The parser resolves item ids and components against the given registries, so entries
            // may use any registered item.
            ItemParser parser = new ItemParser(registros);
            // Both arrays must be present. A missing "snbt" or "json" key makes the loop throw
            // into the outer catch, which stops reading the remaining entries.
            for (JsonElement e : raiz.getAsJsonArray("snbt")) {
                // The per-entry catch lets one bad string be logged and skipped without losing the
                // rest. createItemStack(1) gives a count of one, e.g. "minecraft:stone" yields a
                // single stone.
                try {
                    lista.add(parser.parse(new StringReader(e.getAsString()))
                            .createItemStack(1));
                } catch (Exception ex) {
                    LogUtils.getLogger()
                            .warn("Forja: objeto de la pestaña no válido: {}", ex.getMessage());
                }
            }
            // Registry-aware ops let the ItemStack codec resolve ids and component data against
            // the same registries.
            RegistryOps<JsonElement> ops = registros.createSerializationContext(JsonOps.INSTANCE);
            // resultOrPartial logs the error message and still adds a partial result if the codec
            // produced one. Entries with no result at all are skipped.
            for (JsonElement e : raiz.getAsJsonArray("json")) {
                ItemStack.CODEC.parse(ops, e)
                        .resultOrPartial(m -> LogUtils.getLogger()
                                .warn("Forja: objeto de la pestaña no válido: {}", m))
                        .ifPresent(lista::add);
            }
        } catch (Exception ex) {
            // Stacks collected before the failure stay in the list and are still returned.
            LogUtils.getLogger().warn("Forja: no se pudo leer pestana.json", ex);
        }
        return lista;
    }
}
