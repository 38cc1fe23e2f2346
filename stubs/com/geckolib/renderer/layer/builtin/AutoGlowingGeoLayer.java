// Stand-in for GeckoLib's AutoGlowingGeoLayer: only what the mod uses.
package com.geckolib.renderer.layer.builtin;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.layer.GeoRenderLayer;

/** The glowing layer: the model drawn again with its _glowmask texture. */
public class AutoGlowingGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    /**
     * Draws no glowmask pass here, unlike GeckoLib's layer.
     */
    public AutoGlowingGeoLayer(GeoEntityRenderer<?, ?> renderer) { super(renderer); }
}
