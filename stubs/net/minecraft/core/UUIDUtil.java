// Stand-in for the game's UUIDUtil: only what the mod uses.
package net.minecraft.core;

import java.util.UUID;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class UUIDUtil {
    private UUIDUtil() {}

    /** A UUID written as its string form. */
    public static final Codec<UUID> CODEC = new Codec<>() {
        @Override public <T> DataResult<UUID> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(s -> {
                try {
                    return DataResult.success(UUID.fromString(s));
                } catch (IllegalArgumentException e) {
                    return DataResult.error("Not a UUID: " + s);
                }
            });
        }

        @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, UUID value) {
            // A UUID is written as a string here, while the game's UUIDUtil.CODEC uses an array of
            // four ints.
            return DataResult.success(ops.createString(value.toString()));
        }
    };
}
