// Stand-in for the game's ReadOnlyScoreInfo: only what the mod uses.
package net.minecraft.world.scores;

public interface ReadOnlyScoreInfo {
    int value();
}
