/*
 * Always builds a NoTransition; since all instances behave alike, equals accepts any
 * NoTransitionFactory and hashCode comes from the class, keeping the two consistent.
 */
package transition;

import app.animation.AnimatableImageTarget;

import request.LoadResult;

public final class NoTransitionFactory implements TransitionFactory {
    @Override
    public final Transition build(AnimatableImageTarget animatableImageTarget, LoadResult result) {
        return new NoTransition(animatableImageTarget, result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NoTransitionFactory) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
