// Stand-in for the game's SoundType: only what the mod uses.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType NETHERITE_BLOCK = new SoundType("netherite_block");
}
