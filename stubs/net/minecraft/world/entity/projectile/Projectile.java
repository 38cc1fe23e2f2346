// Stand-in for the game's Projectile: only what the mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public Entity getOwner() { return owner; }

    public void setOwner(Entity owner) { this.owner = owner; }

    /** Aims along the shooter's look, at the given speed. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // Ignores roll, inaccuracy and the shooter's own motion, which the game adds to the aim.
        double rx = Math.toRadians(xRot), ry = Math.toRadians(yRot);
        setDeltaMovement(new Vec3(-Math.sin(ry) * Math.cos(rx) * velocity, -Math.sin(rx) * velocity,
                Math.cos(ry) * Math.cos(rx) * velocity));
        setYRot(yRot);
        setXRot(xRot);
    }

    /** The hit: ProjectileImpactEvent is posted with it. */
    public void hitTargetOrDeflect(HitResult hit) {
        NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit));
    }
}
