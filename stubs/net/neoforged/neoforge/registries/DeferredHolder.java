// Stand-in for NeoForge's DeferredHolder: only what the mod uses.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

/** An entry that exists once its registry has been filled. */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Identifier id;
    private T value;

    protected DeferredHolder(Identifier id) { this.id = id; }

    public Identifier getId() { return id; }

    /**
     * Only DeferredRegister sets this here, while NeoForge looks the value up from its registry.
     */
    void bind(T value) { this.value = value; }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
        return value;
    }
}
