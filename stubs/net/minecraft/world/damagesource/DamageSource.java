// Stand-in for the game's DamageSource: only what the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** A kind of damage and the entity it is credited to. */
public record DamageSource(String type, Entity entity) {
    public Entity getEntity() { return entity; }
}
