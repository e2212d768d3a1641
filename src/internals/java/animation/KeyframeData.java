/*
 * Plain mutable holder for keyframe start and end values, tangents, progress and an x/y position,
 * with no behaviour.
 */
package animation;

public final class KeyframeData {
    public Object endValue;
    public Object startValue;
    public float inTangent;
    public float outTangent;
    public float progress;
    public float positionX;
    public float positionY;
}
