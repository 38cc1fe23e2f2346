// Stand-in for the game's ArmorMaterial: only what the mod uses.
package net.minecraft.world.item.equipment;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;

/**
 * The repair ingredient is a bare Identifier here; the game's armour material uses an item tag
 * key.
 */
public record ArmorMaterial(int durability, Map<ArmorType, Integer> defense, int enchantmentValue,
                            Holder<SoundEvent> equipSound, float toughness, float knockbackResistance,
                            Identifier repairIngredient, ResourceKey<EquipmentAsset> assetId) {}
