// Stand-in for the game's HumanoidRenderState: only what the mod uses.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState extends LivingEntityRenderState {}
