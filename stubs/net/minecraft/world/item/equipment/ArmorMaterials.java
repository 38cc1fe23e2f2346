// Stand-in for the game's ArmorMaterials: only what the mod uses.
package net.minecraft.world.item.equipment;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;

public interface ArmorMaterials {
    /**
     * The defence map has no body-armour entry here, which the game's netherite material has.
     */
    ArmorMaterial NETHERITE = new ArmorMaterial(37,
            Map.of(ArmorType.BOOTS, 3, ArmorType.LEGGINGS, 6, ArmorType.CHESTPLATE, 8, ArmorType.HELMET, 3),
            15, SoundEvents.ARMOR_EQUIP_NETHERITE, 3.0f, 0.1f,
            Identifier.withDefaultNamespace("repairs_netherite_armor"),
            ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.withDefaultNamespace("netherite")));
}
