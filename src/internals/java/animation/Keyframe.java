/*
 * Describes one animation segment: start and end values, the frame range they cover and up to
 * three interpolators. It turns those frames into fractions of the range between the l and m
 * fields of its j_2 object. getStartProgress computes its fraction once and caches it in
 * startProgress. getEndProgress caches into endProgress and builds on getStartProgress, so both
 * rest on the same l and m. Without a j_2 object the getters return 0 and 1 and cache nothing. The
 * float, int and path-point fields are public and only initialised here; no method in this class
 * reads them.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import d4.c_2;

import w3.j_2;

public class Keyframe
{

    /**
     * Nullable: when endFrame is null and a j_2 object is present, getEndProgress returns 1.0. The
     * last constructor always leaves it null.
     */
    public Float endFrame;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public final Object startValue;
    public final j_2 composition;
    public Object endValue;
    public float startValueFloat;
    public float endValueFloat;
    public int startValueInt;
    public int endValueInt;
    public PointF startPathPoint;
    public PointF endPathPoint;
    /**
     * These are the caches for getStartProgress and getEndProgress. Because they are public,
     * writing Float.MIN_VALUE into one makes the next getter call compute it again.
     */
    public float startProgress;
    public float endProgress;

    /**
     * Builds a keyframe with no j_2 object, so the progress getters report the full 0 to 1 range
     * whatever the frame fields hold, and hasNoInterpolators returns true.
     */
    public Keyframe(c_2 startValue, c_2 endValue)
    {
        this.startValueFloat = -3987645.8F;
        this.endValueFloat = -3987645.8F;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPathPoint = null;
        this.endPathPoint = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Single-value keyframe: the same object is both start and end value, and like the constructor
     * above it has no j_2 object and no interpolators.
     */
    public Keyframe(Object value)
    {
        this.startValueFloat = -3987645.8F;
        this.endValueFloat = -3987645.8F;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPathPoint = null;
        this.endPathPoint = null;
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }


    public Keyframe(j_2 composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame)
    {
        this.startValueFloat = -3987645.8F;
        this.endValueFloat = -3987645.8F;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPathPoint = null;
        this.endPathPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Point keyframe carrying a shared interpolator plus separate x and y interpolators;
     * hasNoInterpolators is false if any one of the three is non-null.
     */
    public Keyframe(j_2 composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame)
    {
        this.startValueFloat = -3987645.8F;
        this.endValueFloat = -3987645.8F;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPathPoint = null;
        this.endPathPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Leaves the shared interpolator and endFrame null, so with a non-null j_2 object
     * getEndProgress resolves to 1.0.
     */
    public Keyframe(j_2 composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame)
    {
        this.startValueFloat = -3987645.8F;
        this.endValueFloat = -3987645.8F;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPathPoint = null;
        this.endPathPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public final float getEndProgress()
    {
        if (composition == null)
        {
            return 1.0F;
        }
        // Float.MIN_VALUE marks a progress value that has not been computed yet
        if (endProgress == Float.MIN_VALUE)
        {
            if (endFrame == null)
            {
                endProgress = 1.0F;
            } else
            {
                // The end fraction is the start fraction plus the frame span scaled to the l-to-m
                // range. For example, l = 0, m = 100, startFrame = 25 and endFrame = 50 give 0.25
                // + 25 / 100 = 0.5.
                float startProgress = getStartProgress();
                float frameSpan = endFrame - startFrame;
                float compositionSpan = composition.m - composition.l;
                endProgress = frameSpan / compositionSpan + startProgress;
            }
        }
        return endProgress;
    }

    public final float getStartProgress()
    {
        if (composition == null)
        {
            return 0.0F;
        }
        if (startProgress == Float.MIN_VALUE)
        {
            // Maps startFrame linearly onto the l-to-m range, for example (25 - 0) / (100 - 0) =
            // 0.25. When m equals l, the float division gives infinity or NaN instead of throwing.
            startProgress = (startFrame - composition.l) / (composition.m - composition.l);
        }
        return startProgress;
    }

    public final boolean hasNoInterpolators()
    {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString()
    {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
