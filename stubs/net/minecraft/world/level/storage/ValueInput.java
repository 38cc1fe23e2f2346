// Stand-in for the game's ValueInput: only what the mod uses.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;

/** Reads saved data from a compound tag. */
public class ValueInput {
    private final CompoundTag tag;

    public ValueInput(CompoundTag tag) { this.tag = tag; }

    public Optional<String> getString(String key) { return tag.getString(key); }

    public Optional<Integer> getInt(String key) { return tag.getInt(key); }

    public int getIntOr(String key, int fallback) { return tag.getIntOr(key, fallback); }

    public float getFloatOr(String key, float fallback) { return tag.getFloatOr(key, fallback); }

    public boolean getBooleanOr(String key, boolean fallback) { return tag.getBooleanOr(key, fallback); }

    /**
     * A value that fails to parse gives an empty Optional silently here; the game's reader also
     * reports it as a problem.
     */
    public <T> Optional<T> read(String key, Codec<T> codec) {
        return tag.contains(key) ? codec.parse(NbtOps.INSTANCE, tag.get(key)).result() : Optional.empty();
    }
}
