// Stand-in for DataFixerUpper's DynamicOps: only what the mod uses.
package com.mojang.serialization;

/** Reads and writes one kind of data tree (JSON, NBT). */
public interface DynamicOps<T> {
    DataResult<T> get(T input, String key);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    T createString(String value);
}
