// Stand-in for the game's Enemy: only what the mod uses.
package net.minecraft.world.entity.monster;

/** Marks a hostile mob. */
public interface Enemy {}
