// Stand-in for the game's SoundSource: only what the mod uses.
package net.minecraft.sounds;

/**
 * The game's SoundSource has more constants.
 */
public enum SoundSource { MASTER, HOSTILE, NEUTRAL, PLAYERS, BLOCKS }
