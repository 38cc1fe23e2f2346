// Stand-in for the game's MapItem: only what the mod uses.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class MapItem extends Item {
    public MapItem(Item.Properties properties) { super(properties); }

    /** A filled map centred on x, z in this level. */
    public static ItemStack create(ServerLevel level, int x, int z, byte scale, boolean trackingPosition,
                                   boolean unlimitedTracking) {
        ItemStack stack = new ItemStack(Items.FILLED_MAP);
        MapId id = level.getFreeMapId();
        level.setMapData(id, new MapItemSavedData(x, z, scale, trackingPosition, unlimitedTracking, level.dimension()));
        stack.set(DataComponents.MAP_ID, id);
        return stack;
    }

    public static MapItemSavedData getSavedData(ItemStack stack, Level level) {
        MapId id = stack.get(DataComponents.MAP_ID);
        // Gives null on a client level, where the game's getSavedData still looks the map up.
        return id != null && level instanceof ServerLevel sl ? sl.getMapData(id) : null;
    }
}
