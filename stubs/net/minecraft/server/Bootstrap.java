// Stand-in for the game's Bootstrap: only what the mod uses.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/** Fills the registries with the vanilla entries that the mod and its data files name. */
public final class Bootstrap {
    private Bootstrap() {}

    public static void bootStrap() {
        // Only loads these four classes so that their static fields register entries.
        java.util.List.of(SoundEvents.ANVIL_PLACE, Blocks.AIR, Items.ARROW, EntityType.LIGHTNING_BOLT);
    }
}
