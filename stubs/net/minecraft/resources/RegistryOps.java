// Stand-in for the game's RegistryOps: only what the mod uses.
package net.minecraft.resources;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.HolderLookup;

/** Ops for a codec that may look up registries; this stand-in keeps them all in BuiltInRegistries. */
public final class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;

    /**
     * The registries argument is ignored in this stub; the game's RegistryOps uses it to look up
     * registry entries.
     */
    public RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider registries) {
        this.delegate = delegate;
    }

    @Override public DataResult<T> get(T input, String key) { return delegate.get(input, key); }

    @Override public DataResult<String> getStringValue(T input) { return delegate.getStringValue(input); }

    @Override public DataResult<Number> getNumberValue(T input) { return delegate.getNumberValue(input); }

    @Override public T createString(String value) { return delegate.createString(value); }
}
