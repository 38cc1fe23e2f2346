// Stand-in for the game's EntitySpawnReason: only what the mod uses.
package net.minecraft.world.entity;

public enum EntitySpawnReason { TRIGGERED, COMMAND, SPAWN_EGG }
