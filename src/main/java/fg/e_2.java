// Hands on to kotlin.coroutines.Continuation.
package fg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface e_2<T> extends Continuation<T> {

    /** The given continuation as this type, wrapped when it is not one already. */
    static <T> e_2<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof e_2) {
            return (e_2<T>) continuation;
        }
        return new e_2<T>() {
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
