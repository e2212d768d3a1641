// Hands on to lambdas.SuspendLambdaBase (kotlin SuspendLambda); create takes the app.coroutinebase continuation spelling.
package app.coroutineimpl;

import app.coroutinebase.SuspendContinuation;
import kotlin.coroutines.Continuation;
import lambdas.SuspendLambdaBase;

public abstract class SuspendTask extends SuspendLambdaBase<SuspendContinuation> implements SuspendContinuation<Object> {

    protected SuspendTask(int arity, Continuation<Object> completion) {
        super(arity, completion, SuspendContinuation.class);
    }
}
