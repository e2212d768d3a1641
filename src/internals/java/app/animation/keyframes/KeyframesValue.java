/*
 * Keyframe value whose integer type picks both the animation that createContent builds and the
 * interpolator that createInterpolator builds. The two switches map the same type differently:
 * type 1 gives a fill animation but a color animator. The ArrayList constructor also rewrites
 * shape keyframes so that the start and end shapes share one position array before any animation
 * uses them.
 */
package app.animation.keyframes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.KeyframesBase;

import animators.ColorAnimator;
import animators.Interpolator;
import animators.PathAnimator;
import animators.ValueAnimator;

import animations.BaseKeyframeAnimation;
import animations.ColorKeyframeAnimation;
import animations.ShapeFill;
import animations.ShapeRepeater;
import animations.ShapeRound;
import animations.ShapeStroke;

import animation.Keyframe;

import model.ShapeValue;

public final class KeyframesValue extends KeyframesBase {
    /**
     * Fixed at construction. createContent uses 0 to 5 plus a default, and createInterpolator uses
     * 0, 1 plus a default.
     */
    public final int type;

    public KeyframesValue(final int type) {
        super(3);
        this.type = type;
    }

    /**
     * Each case passes the inherited data to an animation as a List, so data must be a List or the
     * cast throws ClassCastException. Types 1, 3 and 4 give the same fill class, with modes 0, 1
     * and 2.
     */
    @Override public BaseKeyframeAnimation createContent() {
        final int type = this.type;
        Object data;
        switch (type) {
            case 0:
                data = this.data;
                return new ColorKeyframeAnimation((List) data);
            case 1:
                data = this.data;
                return new ShapeFill(0, (List) data);
            case 2:
                data = this.data;
                return new ShapeStroke((List) data);
            case 3:
                data = this.data;
                return new ShapeFill(1, (List) data);
            case 4:
                data = this.data;
                return new ShapeFill(2, (List) data);
            case 5:
                data = this.data;
                return new ShapeRepeater((List) data);
            // Covers type 6 and any other value, negatives included.
            default:
                data = this.data;
                return new ShapeRound((List) data);
        }
    }

    public Interpolator createInterpolator() {
        final int size = this.type;
        switch (size) {
            case 0:
                return new ValueAnimator(this);
            case 1:
                return new ColorAnimator(this);
            // Every type other than 0 and 1 gets a path animator.
            default:
                return new PathAnimator(this);
        }
    }

    public KeyframesValue(final int type, final List shapeFill) {
        super(2, shapeFill);
        this.type = type;
    }

    /**
     * Always sets type 1, and the passed list is updated in place, one keyframe at a time.
     */
    public KeyframesValue(final ArrayList list) {
        super(2, list);
        this.type = 1;
        // Start and end value of each keyframe get the same sorted, de-duplicated positions.
        int index = 0;
        while (true) {
            // The size is read again on each pass; the loop never changes the list's length, so it
            // visits each element exactly once.
            final int size = list.size();
            if (index >= size) {
                break;
            }
            Keyframe keyframe = (Keyframe)list.get(index);
            final ShapeValue shapeValue = (ShapeValue)keyframe.startValue;
            final ShapeValue shapeValue2 = (ShapeValue)keyframe.endValue;
            // A keyframe missing either shape is stored back unchanged.
            if (shapeValue != null && shapeValue2 != null) {
                final int length = shapeValue.positions.length;
                final int length2 = shapeValue2.positions.length;
                // Equal lengths are left alone even when the values differ; only a length mismatch
                // triggers the merge.
                if (length != length2) {
                    final int total = length + length2;
                    final float[] array = new float[total];
                    final float[] positions = shapeValue.positions;
                    System.arraycopy(positions, 0, array, 0, positions.length);
                    final float[] positions2 = shapeValue2.positions;
                    System.arraycopy(positions2, 0, array, shapeValue.positions.length, positions2.length);
                    // Worked example: start [0, 0.5, 1] and end [0, 1] concatenate to [0, 0.5, 1,
                    // 0, 1] and sort to [0, 0, 0.5, 1, 1]. The loop below then compacts this to
                    // [0, 0.5, 1].
                    Arrays.sort(array);
                    // NaN is unequal to every float, so the first sorted value is always kept.
                    float previous = Float.NaN;
                    int count = 0;
                    for (int i = 0; i < total; ++i) {
                        final float value = array[i];
                        // Compacts in place; count never passes i, so array[i] still holds value
                        // when previous is updated.
                        if (value != previous) {
                            array[count] = value;
                            previous = array[i];
                            ++count;
                        }
                    }
                    // Trims the unused tail that compaction leaves after the first count slots.
                    final float[] copyOfRange = Arrays.copyOfRange(array, 0, count);
                    final ShapeValue start = shapeValue.withPositions(copyOfRange);
                    final ShapeValue end = shapeValue2.withPositions(copyOfRange);
                    // Both shapes now carry the same merged positions in a new keyframe built from
                    // the two shapes.
                    keyframe = new Keyframe(start, end);
                }
            }
            // Writes back on every pass, including when the keyframe was not rebuilt.
            list.set(index, keyframe);
            ++index;
        }
    }
}
