// Stand-in for the game's Player: only what the mod uses.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.Level;

/** A player: inventory, cooldowns, stats and the system messages it was sent. */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final List<Component> systemMessages = new ArrayList<>();
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH).add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    @Override public Component getName() { return Component.literal(name); }

    public Inventory getInventory() { return inventory; }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    @Override public void sendSystemMessage(Component message) { systemMessages.add(message); }

    public List<Component> getSystemMessages() { return systemMessages; }

    /** Drops a stack at the player's feet. */
    public ItemEntity drop(ItemStack stack, boolean randomly) {
        // Ignores randomly and gives no throw motion or pickup delay, unlike the game's drop.
        ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    /** Hurts the target by the held item's attack damage, then lets the item act on it. */
    public void attack(Entity target) {
        ItemStack held = getMainHandItem();
        // Skips the game's attack-strength scaling, critical hits, sweeping and enchantment
        // damage.
        double damage = getAttributeValue(Attributes.ATTACK_DAMAGE);
        ItemAttributeModifiers mods = held.get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (mods != null) {
            for (ItemAttributeModifiers.Entry e : mods.modifiers()) {
                if (e.attribute() == Attributes.ATTACK_DAMAGE && e.slot() == EquipmentSlotGroup.MAINHAND) {
                    damage += e.modifier().amount();
                }
            }
        }
        swing(InteractionHand.MAIN_HAND);
        if (target instanceof LivingEntity living && level() instanceof ServerLevel sl
                && living.hurtServer(sl, sl.damageSources().playerAttack(this), (float) damage)) {
            held.hurtEnemy(living, this);
        }
    }

    /** Arrows from the inventory, then whatever LivingGetProjectileEvent hands over. */
    @Override
    public ItemStack getProjectile(ItemStack weapon) {
        ItemStack found = ItemStack.EMPTY;
        // Looks only for arrows in the inventory; the game also checks held stacks and the
        // weapon's accepted ammunition, and gives a creative player an arrow.
        for (int i = 0; i < inventory.getContainerSize() && found.isEmpty(); i++) {
            if (inventory.getItem(i).getItem() instanceof ArrowItem) found = inventory.getItem(i);
        }
        return projectileEvent(weapon, found);
    }
}
