// Stand-in for the game's InteractionResult: only what the mod uses.
package net.minecraft.world;

/**
 * A plain enum here, unlike the game's sealed interface.
 */
public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL }
