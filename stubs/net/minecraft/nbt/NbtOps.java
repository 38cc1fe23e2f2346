// Stand-in for the game's NbtOps: only what the mod uses.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/** Ops over the plain values that a CompoundTag holds. */
public final class NbtOps implements DynamicOps<Object> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {}

    /**
     * These ops work on raw Java values, not on Tag objects as the game's NbtOps does.
     */
    @Override public DataResult<Object> get(Object input, String key) {
        return input instanceof CompoundTag t && t.contains(key) ? DataResult.success(t.get(key))
                : DataResult.error("No key " + key);
    }

    @Override public DataResult<String> getStringValue(Object input) {
        return input instanceof String s ? DataResult.success(s) : DataResult.error("Not a string: " + input);
    }

    @Override public DataResult<Number> getNumberValue(Object input) {
        return input instanceof Number n ? DataResult.success(n) : DataResult.error("Not a number: " + input);
    }

    @Override public Object createString(String value) { return value; }
}
