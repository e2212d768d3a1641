// Hands on to kotlin.coroutines.jvm.internal.SuspendLambda (create takes the spelled continuation type).
package lambdas;

import coroutines.ContinuationHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements ContinuationHandle<Object> {

    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** Builds a fresh copy of this block that reports to the given continuation. */
    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, ContinuationHandle.of(completion));
    }
}
