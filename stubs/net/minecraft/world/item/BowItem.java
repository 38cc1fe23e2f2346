// Stand-in for the game's BowItem: only what the mod uses.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) { super(properties); }

    /** The arrow as shot; a bow may change it. */
    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack ammo, ItemStack weapon) { return arrow; }

    /** Letting go of the drawn bow: the ammunition's arrow, through customArrow, into the level. */
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity shooter, int timeLeft) {
        ItemStack ammo = shooter.getProjectile(stack);
        if (ammo.isEmpty()) return false;
        if (level instanceof ServerLevel) {
            ArrowItem arrowItem = ammo.getItem() instanceof ArrowItem a ? a : (ArrowItem) Items.ARROW;
            AbstractArrow arrow = customArrow(arrowItem.createArrow(level, ammo, shooter, stack), ammo, stack);
            // Always shoots at full speed 3; the game scales speed by draw time and skips weak
            // draws.
            arrow.shootFromRotation(shooter, shooter.getXRot(), shooter.getYRot(), 0.0f, 3.0f, 1.0f);
            level.addFreshEntity(arrow);
            ammo.shrink(1);
        }
        return true;
    }
}
