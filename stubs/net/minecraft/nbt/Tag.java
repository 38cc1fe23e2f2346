// Stand-in for the game's Tag: only what the mod uses.
package net.minecraft.nbt;

/** A value in a compound tag. */
public interface Tag {}
