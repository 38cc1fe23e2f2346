// Stand-in for GeckoLib's GeoRenderLayer: only what the mod uses.
package com.geckolib.renderer.layer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.GeoEntityRenderer;

public abstract class GeoRenderLayer<T extends GeoAnimatable> {
    protected final GeoEntityRenderer<?, ?> renderer;

    protected GeoRenderLayer(GeoEntityRenderer<?, ?> renderer) { this.renderer = renderer; }
}
