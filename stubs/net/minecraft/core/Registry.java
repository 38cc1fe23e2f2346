// Stand-in for the game's Registry: only what the mod uses.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** A registry: a map by identifier, kept in registration order. */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // Entries are accepted at any time here, while the game's built-in registries are frozen
        // after startup and then reject registration.
        if (registry.entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.identifier());
        }
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public T getValue(Identifier id) { return entries.get(id); }

    public boolean containsKey(Identifier id) { return entries.containsKey(id); }

    public Identifier getKey(T value) {
        for (Map.Entry<Identifier, T> e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    public Set<Identifier> keySet() { return entries.keySet(); }

    public Holder<T> wrapAsHolder(T value) { return Holder.direct(value); }
}
