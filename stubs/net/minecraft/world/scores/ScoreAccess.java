// Stand-in for the game's ScoreAccess: only what the mod uses.
package net.minecraft.world.scores;

public interface ScoreAccess {
    int get();

    void set(int value);

    default void add(int amount) { set(get() + amount); }
}
