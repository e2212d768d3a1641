// Hands on to coroutines.ContinuationHandle (kotlin.coroutines.Continuation) under the fg spelling.
package fg;

import coroutines.ContinuationHandle;
import kotlin.coroutines.Continuation;

public interface e_2<T> extends ContinuationHandle<T> {

    /** The given continuation as this type, wrapped when it is not one already. */
    static <T> e_2<T> of(Continuation<T> continuation) {
        return ContinuationHandle.wrap(continuation, e_2.class);
    }
}
