/*
 * Binds the animation target to one ImageView and bases equality and hashing on that view alone.
 * Two targets that wrap the same view therefore compare equal and hash alike, even when they are
 * separate instances.
 */
package app.animation;

import android.widget.ImageView;

import cg.KotlinIntrinsics;

public final class ImageViewTarget extends AnimatableImageTarget {

    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof ImageViewTarget) {
            ImageView thatImageView = ((ImageViewTarget) o).imageView;

            if (KotlinIntrinsics.areEqual(imageView, thatImageView)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final int hashCode() {
        return imageView.hashCode();
    }
}
