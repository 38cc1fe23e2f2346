// Stand-in for the game's MobCategory: only what the mod uses.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
