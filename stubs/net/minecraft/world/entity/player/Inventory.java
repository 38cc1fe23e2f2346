// Stand-in for the game's Inventory: only what the mod uses.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

/** 36 slots; add puts a stack in the first empty one. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { java.util.Arrays.fill(items, ItemStack.EMPTY); }

    public int getContainerSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            // Never merges into a matching stack, unlike the game's Inventory.
            if (items[i].isEmpty()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }
}
