// Stand-in for the game's VoxelShape: only what the mod uses.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/** A single box, in block units. */
public record VoxelShape(AABB bounds) {}
