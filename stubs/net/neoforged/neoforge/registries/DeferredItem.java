// Stand-in for NeoForge's DeferredItem: only what the mod uses.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class DeferredItem<I extends Item> extends DeferredHolder<Item, I> {
    protected DeferredItem(Identifier id) { super(id); }
}
