// Stand-in for the game's ValueOutput: only what the mod uses.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;

/** Writes saved data into a compound tag. */
public class ValueOutput {
    private final CompoundTag tag;

    public ValueOutput(CompoundTag tag) { this.tag = tag; }

    public void putString(String key, String value) { tag.putString(key, value); }

    public void putInt(String key, int value) { tag.putInt(key, value); }

    public void putFloat(String key, float value) { tag.putFloat(key, value); }

    public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }

    public <T> void store(String key, Codec<T> codec, T value) {
        codec.encodeStart(NbtOps.INSTANCE, value).result().ifPresent(v -> tag.putRaw(key, v));
    }
}
