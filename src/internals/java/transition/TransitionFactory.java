/*
 * Turns a target and a load result into a Transition; NO_TRANSITION_FACTORY is a shared instance
 * that never animates.
 */
package transition;

import app.animation.AnimatableImageTarget;

import request.LoadResult;

public interface TransitionFactory {

    public static final NoTransitionFactory NO_TRANSITION_FACTORY = new NoTransitionFactory();

    Transition build(AnimatableImageTarget animatableImageTarget, LoadResult result);
}
