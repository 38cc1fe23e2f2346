// Stand-in for the game's EquipmentAsset: only what the mod uses.
package net.minecraft.world.item.equipment;

/** The look of worn equipment. */
public interface EquipmentAsset {}
