/*
 * Chooses how a load result reaches its target: errors, and successes served from the memory
 * cache, get a NoTransition that swaps the drawable at once. Every other success gets a
 * CrossFadeTransition with this factory's duration and flag, and two factories with equal values
 * are equal.
 */
package transition;

import app.animation.AnimatableImageTarget;
import request.LoadResult;
import request.LoadSuccess;
import source.FileKind;

public final class CrossFadeFactory implements TransitionFactory {
    public final int durationMillis;
    public final boolean crossFadeEnabled;

    /**
     * Any duration of zero or less throws, so no instance is returned; crossFadeEnabled is always
     * false here.
     */
    public CrossFadeFactory(int i) {
        this.durationMillis = i;
        this.crossFadeEnabled = false;
        if (i <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final Transition build(AnimatableImageTarget animatableImageTarget, LoadResult result) {
        if (!(result instanceof LoadSuccess)) {
            return new NoTransition(animatableImageTarget, result);
        }
        if (((LoadSuccess) result).dataSource == FileKind.MEMORY_CACHE) {
            return new NoTransition(animatableImageTarget, result);
        }
        return new CrossFadeTransition(animatableImageTarget, result, this.durationMillis, this.crossFadeEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrossFadeFactory)) {
            return false;
        }
        CrossFadeFactory crossFadeFactory = (CrossFadeFactory) obj;
        if (this.durationMillis == crossFadeFactory.durationMillis && this.crossFadeEnabled == crossFadeFactory.crossFadeEnabled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For 300 ms this gives 300*31 + 1237 = 10537; 1231 and 1237 are what Boolean.hashCode
        // gives for true and false.
        return (this.durationMillis * 31) + (this.crossFadeEnabled ? 1231 : 1237);
    }
}
