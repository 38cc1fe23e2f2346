// Stand-in for the game's InteractionHand: only what the mod uses.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
