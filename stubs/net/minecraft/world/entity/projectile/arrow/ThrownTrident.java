// Stand-in for the game's ThrownTrident: only what the mod uses.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow {
    public ThrownTrident(Level level, LivingEntity owner, ItemStack trident) {
        super(EntityType.TRIDENT, level, owner, trident, trident);
    }
}
