// Stand-in for the game's MapDecorations: only what the mod uses.
package net.minecraft.world.level.saveddata.maps;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

/** The marks a map stack carries, by name. */
public record MapDecorations(Map<String, Entry> decorations) {
    public static final MapDecorations EMPTY = new MapDecorations(Map.of());

    public MapDecorations withDecoration(String id, Entry entry) {
        Map<String, Entry> map = new LinkedHashMap<>(decorations);
        map.put(id, entry);
        return new MapDecorations(map);
    }

    public record Entry(Holder<MapDecorationType> type, double x, double z, float rotation) {}
}
