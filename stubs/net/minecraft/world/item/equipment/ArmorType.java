// Stand-in for the game's ArmorType: only what the mod uses.
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * This stub lacks the game's BODY constant, so only the four worn pieces exist here.
 */
public enum ArmorType {
    HELMET(EquipmentSlot.HEAD, "helmet", 11), CHESTPLATE(EquipmentSlot.CHEST, "chestplate", 16),
    LEGGINGS(EquipmentSlot.LEGS, "leggings", 15), BOOTS(EquipmentSlot.FEET, "boots", 13);

    private final EquipmentSlot slot;
    private final String name;
    private final int unitDurability;

    ArmorType(EquipmentSlot slot, String name, int unitDurability) {
        this.slot = slot;
        this.name = name;
        this.unitDurability = unitDurability;
    }

    public EquipmentSlot getSlot() { return slot; }

    public String getName() { return name; }

    public int getDurability(int multiplier) { return unitDurability * multiplier; }
}
