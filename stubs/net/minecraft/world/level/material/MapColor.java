// Stand-in for the game's MapColor: only what the mod uses.
package net.minecraft.world.level.material;

public record MapColor(int col) {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor COLOR_BLACK = new MapColor(0x191919);
    public static final MapColor COLOR_PURPLE = new MapColor(0x7F3FB2);
}
