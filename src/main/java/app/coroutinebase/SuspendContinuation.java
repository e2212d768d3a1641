// Hands on to coroutines.ContinuationHandle (kotlin.coroutines.Continuation) under the app.coroutinebase spelling.
package app.coroutinebase;

import coroutines.ContinuationHandle;
import kotlin.coroutines.Continuation;

public interface SuspendContinuation<T> extends ContinuationHandle<T> {

    /** The given continuation as this type, wrapped when it is not one already. */
    static <T> SuspendContinuation<T> of(Continuation<T> continuation) {
        return ContinuationHandle.wrap(continuation, SuspendContinuation.class);
    }
}
