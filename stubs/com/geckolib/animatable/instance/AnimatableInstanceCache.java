// Stand-in for GeckoLib's AnimatableInstanceCache: only what the mod uses.
package com.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.manager.AnimatableManager;

/** One manager per instance id, made the first time it is asked for. */
public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    public AnimatableManager<?> getManagerForId(long id) {
        return managers.computeIfAbsent(id, k -> new AnimatableManager<>(animatable));
    }
}
