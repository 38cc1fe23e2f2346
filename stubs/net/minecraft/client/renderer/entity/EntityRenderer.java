// Stand-in for the game's EntityRenderer: only what the mod uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    public float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract S createRenderState();

    /** A state for this entity at this partial tick. */
    public S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        return state;
    }

    public void extractRenderState(T entity, S state, float partialTick) {
        state.x = Mth.lerp(partialTick, entity.xo, entity.getX());
        state.y = Mth.lerp(partialTick, entity.yo, entity.getY());
        state.z = Mth.lerp(partialTick, entity.zo, entity.getZ());
        state.yRot = Mth.rotLerp(partialTick, entity.yRotO, entity.getYRot());
        state.partialTick = partialTick;
        BlockPos pos = entity.blockPosition();
        state.lightCoords = getBlockLightLevel(entity, pos) << 4 | getSkyLightLevel(entity, pos) << 20;
        if (entity instanceof LivingEntity living && state instanceof LivingEntityRenderState ls) {
            // The body copies the yaw here; the game interpolates the entity's own body rotation.
            ls.bodyRot = state.yRot;
            ls.deathTime = living.deathTime > 0 ? living.deathTime + partialTick : 0;
        }
    }

    protected AABB getBoundingBoxForCulling(T entity) { return entity.getBoundingBox(); }

    /** No lighting here: a burning entity is lit, others dark. */
    protected int getBlockLightLevel(T entity, BlockPos pos) { return entity.isOnFire() ? 15 : 0; }

    /**
     * Always 0 here; the game reads the level's sky light at pos.
     */
    protected int getSkyLightLevel(T entity, BlockPos pos) { return 0; }
}
