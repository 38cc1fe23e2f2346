// Stand-in for the game's MapId: only what the mod uses.
package net.minecraft.world.level.saveddata.maps;

public record MapId(int id) {}
