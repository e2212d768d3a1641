// Hands on to kotlin.coroutines.jvm.internal.SuspendLambda (create takes the spelled continuation type).
package app.coroutineimpl;

import app.coroutinebase.SuspendContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendTask extends SuspendLambda implements SuspendContinuation<Object> {

    protected SuspendTask(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** Builds a fresh copy of this block that reports to the given continuation. */
    public abstract SuspendContinuation create(Object value, SuspendContinuation completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, SuspendContinuation.of(completion));
    }
}
