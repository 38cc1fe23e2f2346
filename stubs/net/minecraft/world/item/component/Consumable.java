// Stand-in for the game's Consumable: only what the mod uses.
package net.minecraft.world.item.component;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemUseAnimation;

public record Consumable(float consumeSeconds, ItemUseAnimation animation, Holder<SoundEvent> sound,
                         boolean hasConsumeParticles) {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private float consumeSeconds = 1.6f;
        private ItemUseAnimation animation = ItemUseAnimation.EAT;
        /**
         * Defaults to null, where the game's builder starts with the generic eating sound.
         */
        private Holder<SoundEvent> sound;
        private boolean hasConsumeParticles = true;

        public Builder consumeSeconds(float seconds) { consumeSeconds = seconds; return this; }

        public Builder animation(ItemUseAnimation value) { animation = value; return this; }

        public Builder sound(Holder<SoundEvent> value) { sound = value; return this; }

        public Builder hasConsumeParticles(boolean value) { hasConsumeParticles = value; return this; }

        public Consumable build() { return new Consumable(consumeSeconds, animation, sound, hasConsumeParticles); }
    }
}
