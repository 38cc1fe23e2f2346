// Stand-in for the game's WanderingTrader: only what the mod uses.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

/** A trader whose offers are made the first time they are asked for. */
public class WanderingTrader extends Mob {
    private MerchantOffers offers;

    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) { super(type, level); }

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            if (level() instanceof ServerLevel sl) updateTrades(sl);
        }
        return offers;
    }

    /** The wandering trader's own trade: an emerald for a diamond. */
    protected void updateTrades(ServerLevel level) {
        // Always adds this one fixed offer, unlike the game, whose wandering trader draws random
        // offers from its trade lists.
        offers.add(new MerchantOffer(new ItemStack(Items.EMERALD), new ItemStack(Items.DIAMOND)));
    }

    protected SoundEvent getAmbientSound() { return SoundEvents.WANDERING_TRADER_AMBIENT; }

    protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.WANDERING_TRADER_HURT; }

    protected SoundEvent getDeathSound() { return SoundEvents.WANDERING_TRADER_DEATH; }

    protected SoundEvent getTradeUpdatedSound(boolean accepted) {
        return accepted ? SoundEvents.WANDERING_TRADER_YES : SoundEvents.WANDERING_TRADER_NO;
    }

    public SoundEvent getNotifyTradeSound() { return SoundEvents.WANDERING_TRADER_YES; }
}
