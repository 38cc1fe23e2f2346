// Stand-in for GeckoLib's LoopType: only what the mod uses.
package com.geckolib.animation.object;

/** DEFAULT leaves it to the animation file, which this project does not ship: it plays once. */
public enum LoopType {
    DEFAULT, PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP
}
