// Stand-in for the game's DamageSources: only what the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Each call builds a new source here, unlike the game, which hands back one instance made when
     * DamageSources is built.
     */
    public DamageSource inFire() { return new DamageSource("in_fire", null); }

    public DamageSource lightningBolt() { return new DamageSource("lightning_bolt", null); }

    public DamageSource generic() { return new DamageSource("generic", null); }

    public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource("mob_attack", attacker); }

    public DamageSource playerAttack(Player attacker) { return new DamageSource("player_attack", attacker); }
}
