// Hands on to kotlin.coroutines.Continuation.
package app.coroutinebase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SuspendContinuation<T> extends Continuation<T> {

    /** The given continuation as this type, wrapped when it is not one already. */
    static <T> SuspendContinuation<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof SuspendContinuation) {
            return (SuspendContinuation<T>) continuation;
        }
        return new SuspendContinuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
