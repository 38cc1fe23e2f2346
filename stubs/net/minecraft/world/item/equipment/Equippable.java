// Stand-in for the game's Equippable: only what the mod uses.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound, ResourceKey<EquipmentAsset> assetId,
                         boolean damageOnHurt) {
    public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

    public static class Builder {
        private final EquipmentSlot slot;
        /**
         * Null unless set; the game's builder starts from the generic armour equip sound.
         */
        private Holder<SoundEvent> equipSound;
        private ResourceKey<EquipmentAsset> assetId;
        private boolean damageOnHurt = true;

        private Builder(EquipmentSlot slot) { this.slot = slot; }

        public Builder setEquipSound(Holder<SoundEvent> sound) { equipSound = sound; return this; }

        public Builder setAsset(ResourceKey<EquipmentAsset> asset) { assetId = asset; return this; }

        public Builder setDamageOnHurt(boolean value) { damageOnHurt = value; return this; }

        public Equippable build() { return new Equippable(slot, equipSound, assetId, damageOnHurt); }
    }
}
