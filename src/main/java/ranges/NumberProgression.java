// Stands for kotlin.ranges.IntProgression (first..last by step); results.CoroutineResults turns it into an IntRange.
package ranges;

public final class NumberProgression {

    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
