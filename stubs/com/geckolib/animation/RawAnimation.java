// Stand-in for GeckoLib's RawAnimation: only what the mod uses.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

import com.geckolib.animation.object.LoopType;

/** A chain of animation stages, each a name and a loop type. */
public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String name) { return then(name, LoopType.PLAY_ONCE); }

    public RawAnimation thenLoop(String name) { return then(name, LoopType.LOOP); }

    public RawAnimation thenPlayAndHold(String name) { return then(name, LoopType.HOLD_ON_LAST_FRAME); }

    public RawAnimation then(String name, LoopType loopType) {
        stages.add(new Stage(name, loopType));
        return this;
    }

    public List<Stage> getAnimationStages() { return stages; }

    @Override public boolean equals(Object o) { return o instanceof RawAnimation r && r.stages.equals(stages); }

    @Override public int hashCode() { return stages.hashCode(); }

    @Override public String toString() { return stages.toString(); }

    public record Stage(String animationName, LoopType loopType) {}
}
