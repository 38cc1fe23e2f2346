// Stand-in for the game's EquipmentSlotGroup: only what the mod uses.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ANY, MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) { return valueOf(slot.name()); }

    public boolean test(EquipmentSlot slot) { return this == ANY || name().equals(slot.name()); }
}
