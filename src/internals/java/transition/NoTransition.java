/*
 * Installs the result's drawable on the target at once, with no animation, reading the drawable
 * field of whichever result type arrived.
 */
package transition;

import androidx.fragment.app.r_2;

import app.animation.AnimatableImageTarget;

import request.LoadError;
import request.LoadResult;
import request.LoadSuccess;

public final class NoTransition implements Transition {
    public final AnimatableImageTarget target;
    public final LoadResult dataSource;

    public NoTransition(AnimatableImageTarget animatableImageTarget, LoadResult result) {
        this.target = animatableImageTarget;
        this.dataSource = result;
    }

    @Override
    public final void transition() {
        LoadResult result = this.dataSource;
        if (result instanceof LoadSuccess) {
            this.target.replaceDrawable(((LoadSuccess) result).drawable);
        } else if (result instanceof LoadError) {
            this.target.replaceDrawable(((LoadError) result).drawable);
        } else {
            // A LoadResult that is neither LoadSuccess nor LoadError throws r_2 and leaves the
            // target untouched.
            throw new r_2(0, 0);
        }
    }
}
