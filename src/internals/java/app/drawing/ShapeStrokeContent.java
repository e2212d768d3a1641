/*
 * Draws a shape's stroke. The constructor converts the data's cap and join codes to Paint values,
 * hands the other stroke settings to BaseStrokeContent, and subscribes to a color animation
 * registered with the layer. setValue lets callers override the stroke color or install a color
 * filter animation. draw copies the current color and filter into the inherited paint before the
 * base class draws, and a hidden stroke is skipped entirely.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.animation.AnimationDrawable;
import app.animation.PropertyKeys;

import app.keyframes.BaseKeyframeAnimation;
import app.keyframes.ColorFilterAnimation;
import app.keyframes.ColorKeyframeAnimation;

import app.layers.CompositionLayer;

import app.shapes.StrokeData;

import app.ui.ValueCallback;

public final class ShapeStrokeContent extends BaseStrokeContent {
    public final CompositionLayer layer;
    public final BaseKeyframeAnimation colorAnimation;
    public final String contentName;
    public final boolean hidden;
    public ColorFilterAnimation colorFilterAnimation;

    public ShapeStrokeContent(AnimationDrawable animationDrawable, CompositionLayer layer, StrokeData strokeData) {
        // toCap and toJoin are evaluated as arguments before super runs, so a zero cap or join
        // code throws before the base is built.
        super(animationDrawable, layer, toCap(strokeData.capType), toJoin(strokeData.joinType), strokeData.miterLimit, strokeData.opacity, strokeData.width, strokeData.dashPattern, strokeData.dashOffset);
        this.layer = layer;
        this.contentName = strokeData.name;
        this.hidden = strokeData.hidden;
        // Created from the data's color keyframes; draw later casts it to ColorKeyframeAnimation.
        this.colorAnimation = strokeData.color.createAnimation();
        this.colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
    }

    @Override
    public final void setValue(ValueCallback valueCallback, Object t) {
        // The base class sees every key first; the checks below then compare the key by identity,
        // not equals.
        super.setValue(valueCallback, t);
        if (t == PropertyKeys.STROKE_COLOR) {
            this.colorAnimation.setValueCallback(valueCallback);
            return;
        }
        if (t == PropertyKeys.COLOR_FILTER) {
            boolean noCallback = valueCallback == null;
            ColorFilterAnimation colorAnimation = this.colorFilterAnimation;
            // Any previous filter animation is taken off the layer before it is replaced or
            // cleared, so repeated calls leave at most one filter animation registered from here.
            if (colorAnimation != null) {
                this.layer.removeAnimation(colorAnimation);
            }
            if (noCallback) {
                this.colorFilterAnimation = null;
                return;
            }
            // A non-null callback gets a fresh animation that notifies this content on change and
            // is driven by the layer.
            ColorFilterAnimation filterAnimation = new ColorFilterAnimation(valueCallback, null);
            this.colorFilterAnimation = filterAnimation;
            filterAnimation.addUpdateListener(this);
            this.layer.addAnimation(filterAnimation);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        ColorKeyframeAnimation colorKeyframeAnimation = (ColorKeyframeAnimation) this.colorAnimation;
        // The color is taken from the current keyframe at the interpolated progress, read again on
        // each draw rather than cached.
        int color = colorKeyframeAnimation.getIntValue(colorKeyframeAnimation.keyframes.getCurrentKeyframe(), colorKeyframeAnimation.getInterpolatedProgress());
        Paint paint = this.paint;
        paint.setColor(color);
        ColorFilterAnimation colorFilterAnimation = this.colorFilterAnimation;
        // A cleared filter (null animation) is taken off the paint as well.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        } else {
            paint.setColorFilter(null);
        }
        // The third argument is passed through unchanged once the paint holds the current color
        // and filter.
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.contentName;
    }

    // Cap type values start at 1; 0 is invalid.
    private static Paint.Cap toCap(int i) {
        if (i == 0) {
            // throw null raises a NullPointerException.
            throw null;
        }
        // 1 gives BUTT, 2 gives ROUND, and every other nonzero value, including negatives, gives
        // SQUARE.
        return i != 1 ? i != 2 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    // Join type values start at 1; 0 is invalid.
    private static Paint.Join toJoin(int i) {
        if (i == 0) {
            throw null;
        }
        // 1 gives MITER, 2 ROUND and 3 BEVEL; any other nonzero value yields null, which reaches
        // the base constructor as is.
        return i != 1 ? i != 2 ? i != 3 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }
}
