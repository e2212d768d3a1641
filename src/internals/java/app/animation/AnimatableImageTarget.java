/*
 * Keeps an animated drawable in an ImageView running only while a lifecycle owner is started.
 * onStart and onStop set the shared started flag and then call updateAnimation, which starts or
 * stops the view's current drawable if it is Animatable. replaceDrawable stops the outgoing
 * animation, swaps the drawable, and reapplies the flag to the new one.
 */
package app.animation;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import cg.KotlinIntrinsics;

public abstract class AnimatableImageTarget implements DefaultLifecycleObserver, ImageTarget {

    /**
     * Set true by onStart and false by onStop; it starts false, so a drawable set before onStart
     * stays stopped.
     */
    public boolean started;

    @Override
    public final void a(LifecycleOwner owner) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void b(LifecycleOwner owner) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
    }

    // Starts or stops the current drawable's animation to match the lifecycle state.
    public final void updateAnimation() {
        // The cast requires the instance to be an ImageViewTarget, whose field holds the view.
        Drawable drawable = ((ImageViewTarget) this).imageView.getDrawable();

        final Animatable animatable;
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        } else {
            animatable = null;
        }

        if (animatable == null) {
            return;
        }

        if (started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    public final void replaceDrawable(Drawable drawable) {
        final ImageView view = ((ImageViewTarget) this).imageView;
        Drawable currentDrawable = view.getDrawable();

        final Animatable animatableOld;
        if (currentDrawable instanceof Animatable) {
            animatableOld = (Animatable) currentDrawable;
        } else {
            animatableOld = null;
        }

        if (animatableOld != null) {
            // Stopped before the swap so the outgoing drawable's animation is not left running
            // after it leaves the view.
            animatableOld.stop();
        }

        view.setImageDrawable(drawable);

        updateAnimation();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {}


    @Override
    public final void onStart(LifecycleOwner owner) {
        started = true;
        updateAnimation();
    }


    @Override
    public final void onStop(LifecycleOwner owner) {
        started = false;
        updateAnimation();
    }

    @Override public final void x(LifecycleOwner owner) {}
}
