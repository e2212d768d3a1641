// Hands on to kotlin.ResultKt.
package ce;

import kotlin.ResultKt;

public final class a2_2 {

    private a2_2() {
    }

    /** Rethrows the failure a coroutine was resumed with. */
    public static void w(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
