/*
 * Combines two separately animated float values, one for x and one for y, into a single position
 * animation. It builds a float animation for each axis and passes both to a path animation; there
 * is no combined keyframe list.
 */
package app.animation.keyframes;

import java.util.List;

import animations.BaseKeyframeAnimation;
import animations.FloatKeyframeAnimation;
import animations.ShapePath;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final ShapeKeyframesValue xValue;
    public final ShapeKeyframesValue yValue;

    public SplitDimensionPathValue(final ShapeKeyframesValue xValue, final ShapeKeyframesValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final BaseKeyframeAnimation createAnimation() {
        // The casts hold because ShapeKeyframesValue.createContent always returns a
        // FloatKeyframeAnimation. A new pair of animations is built on every call.
        return new ShapePath((FloatKeyframeAnimation) this.xValue.createContent(), (FloatKeyframeAnimation) this.yValue.createContent());
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final List getKeyframes() {
        // Keyframes live separately in xValue and yValue, so callers must use those fields
        // directly.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final boolean isStatic() {
        // Static only when both axes are static; one moving axis makes the whole position
        // animated.
        return xValue.isStatic() && yValue.isStatic();
    }
}
