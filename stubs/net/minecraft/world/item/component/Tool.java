// Stand-in for the game's Tool: only what the mod uses.
package net.minecraft.world.item.component;

public record Tool(float defaultMiningSpeed, int damagePerBlock) {}
