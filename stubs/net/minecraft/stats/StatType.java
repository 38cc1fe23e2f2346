// Stand-in for the game's StatType: only what the mod uses.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> get(T value) { return new Stat<>(this, value); }
}
