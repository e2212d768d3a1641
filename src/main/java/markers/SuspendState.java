// Hands on to kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED.
package markers;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendState {

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
