// Stand-in for the game's MapItemSavedData: only what the mod uses.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** What a map shows: its centre, scale and dimension. */
public class MapItemSavedData {
    public final int centerX;
    public final int centerZ;
    public final byte scale;
    public final boolean trackingPosition;
    public final boolean unlimitedTracking;
    public final ResourceKey<Level> dimension;

    public MapItemSavedData(int centerX, int centerZ, byte scale, boolean trackingPosition,
                            boolean unlimitedTracking, ResourceKey<Level> dimension) {
        this.centerX = centerX;
        this.centerZ = centerZ;
        this.scale = scale;
        this.trackingPosition = trackingPosition;
        this.unlimitedTracking = unlimitedTracking;
        this.dimension = dimension;
    }

    /**
     * This stub only adds the mark; the game also sets the stack's map colour when the decoration
     * type carries one.
     */
    public static void addTargetDecoration(ItemStack map, BlockPos pos, String id, Holder<MapDecorationType> type) {
        map.set(DataComponents.MAP_DECORATIONS, map.getOrDefault(DataComponents.MAP_DECORATIONS, MapDecorations.EMPTY)
                .withDecoration(id, new MapDecorations.Entry(type, pos.getX(), pos.getZ(), 180.0f)));
    }
}
