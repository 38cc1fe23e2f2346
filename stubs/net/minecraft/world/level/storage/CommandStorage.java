// Stand-in for the game's CommandStorage: only what the mod uses.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;

/** The /data storages: a compound per id. */
public class CommandStorage {
    private final Map<Identifier, CompoundTag> storages = new HashMap<>();

    /** A copy of the compound; an empty one for an unknown id. */
    public CompoundTag get(Identifier id) {
        CompoundTag tag = storages.get(id);
        return tag == null ? new CompoundTag() : tag.copy();
    }

    public void set(Identifier id, CompoundTag tag) { storages.put(id, tag.copy()); }
}
