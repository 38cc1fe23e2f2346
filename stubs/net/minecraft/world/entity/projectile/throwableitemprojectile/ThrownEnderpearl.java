// Stand-in for the game's ThrownEnderpearl: only what the mod uses.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownEnderpearl extends Projectile {
    private final ItemStack item;

    public ThrownEnderpearl(Level level, LivingEntity owner, ItemStack item) {
        super(EntityType.ENDER_PEARL, level);
        this.item = item;
        setOwner(owner);
        // Starts at 0.9 of owner height; the game uses eye height less 0.1.
        snapTo(owner.getX(), owner.getY(0.9), owner.getZ());
    }

    public ItemStack getItem() { return item; }
}
