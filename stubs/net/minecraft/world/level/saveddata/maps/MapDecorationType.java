// Stand-in for the game's MapDecorationType: only what the mod uses.
package net.minecraft.world.level.saveddata.maps;

public record MapDecorationType(String name) {}
