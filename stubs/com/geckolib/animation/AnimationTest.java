// Stand-in for GeckoLib's AnimationTest: only what the mod uses.
package com.geckolib.animation;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.object.PlayState;
import com.geckolib.renderer.base.GeoRenderState;

/** What a controller's handler sees: the controller, the render state and whether the entity moved. */
public record AnimationTest<T extends GeoAnimatable>(AnimationController<T> controller, GeoRenderState renderState,
                                                     boolean isMoving) {
    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
