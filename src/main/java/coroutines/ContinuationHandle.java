// Hands on to kotlin.coroutines.Continuation; app.coroutinebase.SuspendContinuation and fg.e_2 extend it.
package coroutines;

import app.coroutinebase.SuspendContinuation;
import fg.e_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface ContinuationHandle<T> extends Continuation<T> {

    /** The given continuation as this type, wrapped when it is not one already. */
    static <T> ContinuationHandle<T> of(Continuation<T> continuation) {
        return wrap(continuation, ContinuationHandle.class);
    }

    /** The continuation as the given spelling of this type, wrapped when it is not one already. */
    @SuppressWarnings("unchecked")
    static <H> H wrap(Continuation<?> continuation, Class<?> type) {
        if (continuation == null || type.isInstance(continuation)) {
            return (H) continuation;
        }
        return (H) new Wrapper<>(continuation);
    }

    /** Hands every call on to the wrapped continuation; answers to every spelling of this type. */
    final class Wrapper<T> implements SuspendContinuation<T>, e_2<T> {

        private final Continuation<T> continuation;

        Wrapper(Continuation<T> continuation) {
            this.continuation = continuation;
        }

        @Override
        public CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            continuation.resumeWith(result);
        }
    }
}
