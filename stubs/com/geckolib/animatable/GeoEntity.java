// Stand-in for GeckoLib's GeoEntity: only what the mod uses.
package com.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {}
