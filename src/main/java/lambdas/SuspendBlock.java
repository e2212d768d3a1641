// Hands on to lambdas.SuspendLambdaBase (kotlin SuspendLambda); create takes coroutines.ContinuationHandle.
package lambdas;

import coroutines.ContinuationHandle;
import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends SuspendLambdaBase<ContinuationHandle> {

    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion, ContinuationHandle.class);
    }
}
