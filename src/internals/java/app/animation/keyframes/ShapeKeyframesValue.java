/*
 * Keyframe value whose animation is always a float keyframe animation over its inherited data;
 * that data must be a List, or the cast throws ClassCastException.
 */
package app.animation.keyframes;

import java.util.List;

import base.KeyframesBase;

import animations.BaseKeyframeAnimation;
import animations.FloatKeyframeAnimation;

public final class ShapeKeyframesValue extends KeyframesBase {
    @Override public final BaseKeyframeAnimation createContent() {
        return new FloatKeyframeAnimation((List) data);
    }

    public ShapeKeyframesValue(final int n, final Object o) {
        super(n, o);
    }
}
