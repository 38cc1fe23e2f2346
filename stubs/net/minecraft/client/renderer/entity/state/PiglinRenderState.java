// Stand-in for the game's PiglinRenderState: only what the mod uses.
package net.minecraft.client.renderer.entity.state;

public class PiglinRenderState extends HumanoidRenderState {}
