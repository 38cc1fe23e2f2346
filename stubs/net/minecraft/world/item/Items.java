// Stand-in for the game's Items: only what the mod uses.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    private Items() {}

    public static final Item AIR = register("air", Item::new);
    public static final Item ARROW = register("arrow", ArrowItem::new);
    /**
     * A plain Item stacking to 64 here; the game's ender pearl is its own item class that stacks
     * to 16 and throws a pearl.
     */
    public static final Item ENDER_PEARL = register("ender_pearl", Item::new);
    public static final Item NETHERITE_INGOT = register("netherite_ingot", Item::new);
    public static final Item DIAMOND = register("diamond", Item::new);
    public static final Item EMERALD = register("emerald", Item::new);
    public static final Item EXPERIENCE_BOTTLE = register("experience_bottle", Item::new);
    public static final Item FILLED_MAP = register("filled_map", MapItem::new);

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ITEM, id,
                factory.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
    }
}
