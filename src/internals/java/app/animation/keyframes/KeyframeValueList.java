/*
 * Wraps a raw keyframe list as an animatable value. It picks a fill-style animation when the first
 * keyframe has no interpolators and a trim-style animation otherwise.
 */
package app.animation.keyframes;

import java.util.ArrayList;
import java.util.List;

import animation.Keyframe;

import animations.BaseKeyframeAnimation;
import animations.ShapeFill;
import animations.ShapeTrim;

public final class KeyframeValueList implements AnimatableValue {
    public List keyframes;

    /**
     * Any kind other than 2 starts with an empty list. Kind 2, like the no-argument constructor,
     * leaves keyframes null until the public field is assigned.
     */
    public KeyframeValueList(int kind) {
        if (kind != 2) {
            this.keyframes = new ArrayList();
            return;
        }
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final BaseKeyframeAnimation createAnimation() {
        // Reading index 0 needs at least one keyframe: an empty list throws
        // IndexOutOfBoundsException and a null list throws NullPointerException.
        if (((Keyframe) this.keyframes.get(0)).hasNoInterpolators()) {
            return new ShapeFill(1, this.keyframes);
        }
        return new ShapeTrim(this.keyframes);
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final List getKeyframes() {
        return keyframes;
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final boolean isStatic() {
        // size() is tested first, so an empty list returns false instead of throwing.
        return this.keyframes.size() == 1 && ((Keyframe) this.keyframes.get(0)).hasNoInterpolators();
    }

    public KeyframeValueList() {
    }
}
