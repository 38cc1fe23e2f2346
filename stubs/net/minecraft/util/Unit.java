// Stand-in for the game's Unit: only what the mod uses.
package net.minecraft.util;

public enum Unit { INSTANCE }
