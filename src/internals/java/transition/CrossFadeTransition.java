/*
 * Fades the image view's current drawable into the result's drawable by wrapping both in a
 * FadeDrawable and installing it on the target.
 */
package transition;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.r_2;

import app.animation.AnimatableImageTarget;
import app.animation.ImageViewTarget;

import fade.FadeDrawable;

import request.LoadError;
import request.LoadResult;
import request.LoadSuccess;

public final class CrossFadeTransition implements Transition {
    public final AnimatableImageTarget target;
    public final LoadResult dataSource;
    public final int durationMillis;
    public final boolean crossFadeEnabled;

    /**
     * Applies the same duration rule as the factory, so building one directly cannot skip it.
     */
    public CrossFadeTransition(AnimatableImageTarget animatableImageTarget, LoadResult result, int i, boolean crossFadeEnabled) {
        this.target = animatableImageTarget;
        this.dataSource = result;
        this.durationMillis = i;
        this.crossFadeEnabled = crossFadeEnabled;
        if (i <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final void transition() {
        FadeDrawable transitionDrawable;
        AnimatableImageTarget animatableImageTarget = this.target;
        // The target must be an ImageViewTarget or this cast throws ClassCastException; its
        // current drawable is where the fade starts.
        Drawable drawable = ((ImageViewTarget) animatableImageTarget).imageView.getDrawable();
        LoadResult result = this.dataSource;
        Drawable resultDrawable = result.getDrawable();
        // The fifth argument is false only for a LoadSuccess with placeholderCached set, and an
        // error always passes true; the drawable is built before the type check below.
        transitionDrawable = new FadeDrawable(drawable, resultDrawable, result.getRequest().scale, this.durationMillis, !(result instanceof LoadSuccess) || !((LoadSuccess) result).placeholderCached, this.crossFadeEnabled);
        if (result instanceof LoadSuccess) {
            animatableImageTarget.replaceDrawable(transitionDrawable);
        } else if (result instanceof LoadError) {
            animatableImageTarget.replaceDrawable(transitionDrawable);
        } else {
            throw new r_2(0, 0);
        }
    }
}
