// Stand-in for the game's AbstractArrow: only what the mod uses.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    public Pickup pickup = Pickup.DISALLOWED;
    private final ItemStack pickupItemStack;
    private final ItemStack firedFromWeapon;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, LivingEntity owner,
                            ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        super(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
        setOwner(owner);
        // Starts at nine tenths of the owner's height, where the game uses eye height less 0.1.
        snapTo(owner.getX(), owner.getY(0.9), owner.getZ());
        if (owner instanceof Player) pickup = Pickup.ALLOWED;
    }

    /** The stack a pickup gives back. */
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }

    public ItemStack getWeaponItem() { return firedFromWeapon; }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
