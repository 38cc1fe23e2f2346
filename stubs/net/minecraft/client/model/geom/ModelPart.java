// Stand-in for the game's ModelPart: only what the mod uses.
package net.minecraft.client.model.geom;

/** A baked model; here it only knows the layer it was baked from. */
public record ModelPart(ModelLayerLocation layer) {}
