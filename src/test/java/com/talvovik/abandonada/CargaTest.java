/*
 * Checks that loading the mod fills the game registries and item data as expected: entity, block,
 * item, creative tab and payload registrations, the data components on sample items, and the
 * creative tab's contents in order. Each test first builds a Mundo, and the assertions then read
 * the global registries and item stacks.
 */
package com.talvovik.abandonada;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class CargaTest {
    /**
     * Identifiers in the forja namespace, used to look up entries by path.
     */
    private static Identifier id(String n) { return Identifier.fromNamespaceAndPath("forja", n); }

    @Test
    void elCargadorLlenaLosRegistrosComoElJuego() {
        Mundo m = new Mundo();
        // Exactly 11 entity types carry the forja namespace; adding or removing one breaks this
        // count.
        assertEquals(11, BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(i -> i.getNamespace().equals("forja")).count());
        assertSame(ForjaBloques.ALTAR.get(), BuiltInRegistries.BLOCK.getValue(id("altar_preparacion")));
        assertSame(ForjaBloques.PORTAL.get(), BuiltInRegistries.BLOCK.getValue(id("portal_forja")));
        assertNotNull(BuiltInRegistries.ITEM.getValue(id("altar_preparacion")));
        assertNotNull(BuiltInRegistries.ITEM.getValue(id("portal_forja")));
        // Every deferred item entry resolves to the same instance the registry holds under its id.
        ForjaObjetos.OBJETOS.getEntries().forEach(o -> assertSame(o.get(), BuiltInRegistries.ITEM.getValue(o.getId())));
        assertSame(ForjaObjetos.PESTANA.get(), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("forja")));
        assertTrue(PayloadRegistrar.isRegistered(ForjaRed.Estado.TYPE));
        assertTrue(PayloadRegistrar.isRegistered(ForjaRed.Accion.TYPE));
        for (EntityType<?> t : List.of(ForjaEntidades.GUARDIAN_FUEGO.get(), ForjaEntidades.GUARDIAN_ESCARCHA.get(),
                ForjaEntidades.GUARDIAN_TRUENO.get(), ForjaEntidades.GUARDIAN_VENENO.get(), ForjaEntidades.HERRERO.get(),
                ForjaEntidades.REY_PIGLIN.get(), ForjaEntidades.MERCADER.get())) {
            // Each listed living type must spawn with positive health; its name labels a failing
            // case.
            assertTrue(((LivingEntity) Mundo.crear(t, m.nivel, 0, 64, 0)).getHealth() > 0, t.toString());
        }

        ItemStack espada = new ItemStack(ForjaObjetos.ESPADA_COLOSO.get());
        assertEquals(Rarity.EPIC, espada.get(DataComponents.RARITY));
        assertTrue(espada.has(DataComponents.UNBREAKABLE));
        ItemLore lore = espada.get(DataComponents.LORE);
        assertEquals("Suelta chispas de fuego al golpear", lore.lines().get(0).getString());
        // Lore lines are styled gray, not left with the default lore style.
        assertEquals(ChatFormatting.GRAY.getColor(), lore.lines().get(0).getStyle().color());
        // getStringOr returns "" when the key is absent, so a stack without forja_arma fails here.
        assertEquals("coloso", espada.get(DataComponents.CUSTOM_DATA).copyTag().getStringOr("forja_arma", ""));

        List<String> coraza = new ItemStack(ForjaObjetos.CORAZA_GOLEM.get()).get(DataComponents.ATTRIBUTE_MODIFIERS)
                .modifiers().stream().map(ItemAttributeModifiers.Entry::modifier).map(a -> a.id() + "=" + a.amount()).toList();
        // The modifier ids combine slot and attribute, and the order of the list is asserted too.
        assertEquals(List.of("forja:chest_armor=10.0", "forja:chest_armor_toughness=4.0",
                "forja:chest_knockback_resistance=0.3", "forja:chest_max_health=8.0"), coraza);

        ItemStack alas = new ItemStack(ForjaObjetos.ALAS_FORJA.get());
        assertTrue(alas.has(DataComponents.GLIDER));
        assertEquals(EquipmentSlot.CHEST, alas.get(DataComponents.EQUIPPABLE).slot());
        var consumible = new ItemStack(ForjaObjetos.FORJA_PORTATIL.get()).get(DataComponents.CONSUMABLE);
        // The portable forge is consumed in one second, with the bow use animation.
        assertEquals(1.0f, consumible.consumeSeconds());
        assertEquals(ItemUseAnimation.BOW, consumible.animation());
    }

    @Test
    void laPestanaMuestraLosObjetosDelModYLosDePestanaJson() {
        Mundo m = new Mundo();
        CreativeModeTab tab = ForjaObjetos.PESTANA.get();
        assertEquals("itemGroup.forja", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ForjaObjetos.ESPADA_COLOSO.get()));
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(m.server.registryAccess()));
        List<ItemStack> items = tab.getDisplayItems();
        int n = ForjaObjetos.OBJETOS.getEntries().size();
        // Mod items come first, in registration order.
        for (int i = 0; i < n; i++) assertTrue(items.get(i).is(List.copyOf(ForjaObjetos.OBJETOS.getEntries()).get(i).get()));
        // After them come exactly three extra stacks, compared through ItemStack.toString as count
        // and id.
        assertEquals(List.of("1 minecraft:netherite_ingot", "1 minecraft:diamond", "16 minecraft:experience_bottle"),
                items.subList(n, items.size()).stream().map(ItemStack::toString).toList());
    }
}
