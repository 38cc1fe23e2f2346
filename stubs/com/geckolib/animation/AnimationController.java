// Stand-in for GeckoLib's AnimationController: only what the mod uses.
package com.geckolib.animation;

import java.util.List;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.object.LoopType;
import com.geckolib.animation.object.PlayState;

/** Plays what its handler chooses. Without animation files, a play-once or hold stage lasts one
 *  processing step; a loop never ends. */
public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    /**
     * Stored but never read in this stub, whereas GeckoLib blends into a new animation over this
     * many ticks.
     */
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;
    private int steps;
    private boolean needsReset;
    private PlayState playState = PlayState.CONTINUE;

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.handler = handler;
    }

    public String getName() { return name; }

    /** Starts an animation, unless it is the one already playing and no reset was asked for. */
    public void setAnimation(RawAnimation animation) {
        // A null animation throws here, whereas GeckoLib stops the controller instead.
        if (!needsReset && animation.equals(currentAnimation)) return;
        currentAnimation = animation;
        steps = 0;
        needsReset = false;
    }

    /** The next setAnimation starts from the beginning. */
    public void reset() {
        needsReset = true;
        steps = 0;
    }

    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    /** The stage played in the last processing step. */
    public RawAnimation.Stage getCurrentAnimation() {
        if (currentAnimation == null || currentAnimation.getAnimationStages().isEmpty()) return null;
        List<RawAnimation.Stage> stages = currentAnimation.getAnimationStages();
        int i = 0;
        while (i < stages.size() - 1 && i < steps - 1 && stages.get(i).loopType() != LoopType.LOOP) i++;
        return stages.get(i);
    }

    public boolean hasAnimationFinished() {
        if (currentAnimation == null) return false;
        List<RawAnimation.Stage> stages = currentAnimation.getAnimationStages();
        return stages.stream().noneMatch(s -> s.loopType() == LoopType.LOOP) && steps >= stages.size();
    }

    /** One processing step: the handler chooses, then the chosen animation advances. */
    public void process(AnimationTest<T> test) {
        playState = handler.handle(test);
        if (playState == PlayState.CONTINUE && currentAnimation != null) steps++;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> state);
    }
}
