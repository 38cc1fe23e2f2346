// Stand-in for the game's LivingEntity: only what the mod uses.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingGetProjectileEvent;

/** Health from its type's attributes, effects, equipment, item use and the swing. */
public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private DamageSource lastDamageSource;
    public int deathTime;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    public boolean swinging;
    public int swingTime;
    public float attackAnim;
    public float oAttackAnim;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    /**
     * Gives the base value with no modifiers, unlike the game, which applies attribute modifiers;
     * an attribute the type lacks throws from getBaseValue.
     */
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getBaseValue(attribute); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }

    public boolean isDeadOrDying() { return health <= 0; }

    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

    public DamageSource getLastDamageSource() { return lastDamageSource; }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // No armor, resistance, invulnerability time or death handling here, unlike the game,
        // which applies all of them.
        if (isDeadOrDying() || amount <= 0) return false;
        lastDamageSource = source;
        setHealth(health - amount);
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        activeEffects.values().removeIf(e -> !e.tick());
        oAttackAnim = attackAnim;
        // Always 6 ticks here; the game lengthens or shortens the swing with haste and mining
        // fatigue.
        if (swinging && ++swingTime >= 6) {
            swingTime = 0;
            swinging = false;
        }
        attackAnim = swingTime / 6f;
        if (isUsingItem()) useItemRemaining--;
        if (isDeadOrDying()) deathTime++;
    }

    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }

    /** Replaces any effect of the same kind. */
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        // Always replaces and returns true, unlike the game, which keeps the stronger or longer
        // effect and can refuse one.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        // A fixed length here, unlike the game, which takes it from the item's use duration.
        useItemRemaining = 72000;
    }

    public boolean isUsingItem() { return !useItem.isEmpty() && useItemRemaining > 0; }

    public void swing(InteractionHand hand) {
        swingTime = 0;
        swinging = true;
    }

    public float getAttackAnim(float partialTick) { return Mth.lerp(partialTick, oAttackAnim, attackAnim); }

    /** The ammunition for a weapon, as LivingGetProjectileEvent leaves it. */
    public ItemStack getProjectile(ItemStack weapon) { return projectileEvent(weapon, ItemStack.EMPTY); }

    protected ItemStack projectileEvent(ItemStack weapon, ItemStack found) {
        return NeoForge.EVENT_BUS.post(new LivingGetProjectileEvent(this, weapon, found)).getProjectileItemStack();
    }
}
