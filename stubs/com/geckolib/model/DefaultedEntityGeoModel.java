// Stand-in for GeckoLib's DefaultedEntityGeoModel: only what the mod uses.
package com.geckolib.model;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.resources.Identifier;

/** Model, texture and animation under entity/ from one name. */
public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final Identifier asset;

    public DefaultedEntityGeoModel(Identifier asset) { this.asset = asset; }

    @Override public Identifier getModelResource(GeoRenderState renderState) {
        return Identifier.fromNamespaceAndPath(asset.getNamespace(), "entity/" + asset.getPath());
    }

    @Override public Identifier getTextureResource(GeoRenderState renderState) {
        return Identifier.fromNamespaceAndPath(asset.getNamespace(), "textures/entity/" + asset.getPath() + ".png");
    }

    @Override public Identifier getAnimationResource(T animatable) {
        return Identifier.fromNamespaceAndPath(asset.getNamespace(), "entity/" + asset.getPath());
    }
}
