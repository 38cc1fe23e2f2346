// Stand-in for the game's ChatFormatting: only what the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED(0xAA0000), GOLD(0xFFAA00), GRAY(0xAAAAAA), RED(0xFF5555), WHITE(0xFFFFFF), BOLD(null);

    private final Integer color;

    ChatFormatting(Integer color) { this.color = color; }

    /** The colour, or null for a format such as BOLD. */
    public Integer getColor() { return color; }
}
