// Stand-in for the game's Bogged: only what the mod uses.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Bogged extends AbstractSkeleton {
    /**
     * No own attributes; the game's Bogged sets max health to 16.
     */
    public Bogged(EntityType<? extends Bogged> type, Level level) { super(type, level); }
}
