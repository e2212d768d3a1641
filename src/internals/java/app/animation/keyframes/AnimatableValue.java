/*
 * Contract for an animated property: build its running animation, expose its keyframes, and report
 * whether it never changes.
 */
package app.animation.keyframes;

import java.util.List;

import animations.BaseKeyframeAnimation;

public interface AnimatableValue {
    BaseKeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
