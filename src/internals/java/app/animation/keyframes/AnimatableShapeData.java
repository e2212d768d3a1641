/*
 * Holds one shape's animated properties (path, position, scale, rotation, opacity, start and end
 * opacity, width and height) as public fields that the nine-argument constructor sets once, plus a
 * mutable hidden flag. It implements the content-creation hook of the value-holder interface but
 * builds no drawable content itself, so callers read the fields directly.
 */
package app.animation.keyframes;

import app.drawing.ContentModel;

import model.AnimatableValueHolder;

import layers.CompositionLayer;

import composition.AnimationComposition;
import composition.AnimationDrawable;

public final class AnimatableShapeData implements AnimatableValueHolder {

    public final KeyframeValueList path;
    public final AnimatableValue position;
    public final KeyframesValue scale;
    public final ShapeKeyframesValue rotation;
    public final KeyframesValue opacity;
    public final ShapeKeyframesValue startOpacity;
    public final ShapeKeyframesValue endOpacity;
    public final ShapeKeyframesValue width;
    public final ShapeKeyframesValue height;
    /**
     * Only field that can change after construction; it starts false.
     */
    public boolean hidden = false;

    /**
     * Delegates with nine nulls, so every animated property is null and any reader of these fields
     * must handle null.
     */
    public AnimatableShapeData() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Always returns null, so a caller that builds drawing content from value holders gets nothing
     * for this one.
     */
    @Override
    public final ContentModel createContent(AnimationDrawable animationDrawable, AnimationComposition animationComposite, CompositionLayer compositionLayer) {
        return null;
    }


    public AnimatableShapeData(KeyframeValueList path, AnimatableValue position, KeyframesValue scale, ShapeKeyframesValue rotation, KeyframesValue opacity, ShapeKeyframesValue startOpacity, ShapeKeyframesValue endOpacity, ShapeKeyframesValue width, ShapeKeyframesValue height) {
        this.path = path;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.width = width;
        this.height = height;
    }
}
