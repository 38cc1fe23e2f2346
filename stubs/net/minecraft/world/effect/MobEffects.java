// Stand-in for the game's MobEffects: only what the mod uses.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    private MobEffects() {}

    public static final Holder<MobEffect> SPEED = effect("speed");
    public static final Holder<MobEffect> SLOWNESS = effect("slowness");
    public static final Holder<MobEffect> WEAKNESS = effect("weakness");
    public static final Holder<MobEffect> POISON = effect("poison");
    public static final Holder<MobEffect> NIGHT_VISION = effect("night_vision");
    public static final Holder<MobEffect> FIRE_RESISTANCE = effect("fire_resistance");
    public static final Holder<MobEffect> RESISTANCE = effect("resistance");
    public static final Holder<MobEffect> REGENERATION = effect("regeneration");

    /**
     * Direct holders, never registered, unlike the game's effects, which are registry entries.
     */
    private static Holder<MobEffect> effect(String name) { return Holder.direct(new MobEffect(name)); }
}
