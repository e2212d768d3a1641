/*
 * Mutable pair of x and y scale factors. The no-argument constructor gives 1 by 1, and toString
 * prints that as 1.0x1.0.
 */
package animation;

public final class ScaleXY {
    public float scaleX;
    public float scaleY;
    public ScaleXY() {
        this(1.0F, 1.0F);
    }
    public ScaleXY(float scaleX, float scaleY){
        this.scaleX = scaleX;this.scaleY = scaleY;
    }
    @Override
    public final String toString() {
        return this.scaleX + "x" + this.scaleY;
    }
}
