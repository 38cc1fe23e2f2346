// Stand-in for the game's LivingEntityRenderState: only what the mod uses.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot;
    public float deathTime;
}
