// Hands on to kotlin.ResultKt.
package ce;

import kotlin.ResultKt;

public final class CoroutineResults {

    private CoroutineResults() {
    }

    /** Rethrows the failure a coroutine was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
