// Stand-in for the game's LevelData: only what the mod uses.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public interface LevelData {
    record RespawnData(BlockPos pos) {}
}
