// Stand-in for the game's MerchantOffer: only what the mod uses.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemStack cost, ItemStack result) {}
