// Stand-in for the game's DataComponentType: only what the mod uses.
package net.minecraft.core.component;

public final class DataComponentType<T> {
    private final String name;

    public DataComponentType(String name) { this.name = name; }

    @Override public String toString() { return "minecraft:" + name; }
}
