/*
 * A wandering trader that swaps every sound it voices for a piglin one and, through its empty
 * updateTrades, adds no offers of its own.
 */
package com.talvovik.abandonada;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.level.Level;

/**
 * Mercader ambulante con los sonidos de un piglin.
 */
public class MercaderPiglin extends WanderingTrader {

        public MercaderPiglin(EntityType<? extends WanderingTrader> tipo,
                        Level nivel) {
                super(tipo, nivel);
        }

        /**
         * Overriding with an empty body skips the base class's generation of random offers.
         */
        @Override
        protected void updateTrades(ServerLevel nivel) {
                // sin ofertas propias
        }

        @Override
        protected SoundEvent getAmbientSound() {
                return SoundEvents.PIGLIN_AMBIENT;
        }

        @Override
        protected SoundEvent getHurtSound(DamageSource fuente) {
                return SoundEvents.PIGLIN_HURT;
        }

        @Override
        protected SoundEvent getDeathSound() {
                return SoundEvents.PIGLIN_DEATH;
        }

        @Override
        protected SoundEvent getTradeUpdatedSound(boolean bien) {
                // The flag picks the admiring sound when true and the angry sound when false.
                return bien ? SoundEvents.PIGLIN_ADMIRING_ITEM : SoundEvents.PIGLIN_ANGRY;
        }

        @Override
        public SoundEvent getNotifyTradeSound() {
                // Played as the trader's trade notification, the piglin celebrate sound.
                return SoundEvents.PIGLIN_CELEBRATE;
        }
}
