// Stand-in for the game's ModelLayers: only what the mod uses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
    private ModelLayers() {}

    public static final ModelLayerLocation PIGLIN = new ModelLayerLocation(Identifier.withDefaultNamespace("piglin"), "main");
}
