// Hands on to kotlin.ResultKt, kotlinx.coroutines.Job and kotlin.ranges.RangesKt.
package results;

import kotlin.ResultKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;
import random.RandomSource;
import ranges.NumberProgression;

public final class CoroutineResults {

    private CoroutineResults() {
    }

    /** Rethrows the failure a coroutine was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void cancelJob(Job job) {
        job.cancel(null);
    }

    public static void cancel(Job job) {
        job.cancel(null);
    }

    /** A random number in the range. */
    public static int nextInt(RandomSource random, NumberProgression range) {
        return RangesKt.random(new IntRange(range.first, range.last), random);
    }
}
