// Stand-in for the game's ItemUseAnimation: only what the mod uses.
package net.minecraft.world.item;

/**
 * Lacks the game's other animations, such as SPEAR and CROSSBOW.
 */
public enum ItemUseAnimation { NONE, EAT, DRINK, BLOCK, BOW }
