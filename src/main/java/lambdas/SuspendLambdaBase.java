// Hands on to kotlin.coroutines.jvm.internal.SuspendLambda; create takes the continuation spelling H.
package lambdas;

import coroutines.ContinuationHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase<H extends ContinuationHandle> extends SuspendLambda implements ContinuationHandle<Object> {

    /** SuspendBlock, SuspendTask and hg.h_2 extend this. The continuation type create takes: ContinuationHandle or one of its spellings. */
    private final Class<?> spelling;

    protected SuspendLambdaBase(int arity, Continuation<Object> completion, Class<?> spelling) {
        super(arity, completion);
        this.spelling = spelling;
    }

    /** Builds a fresh copy of this block that reports to the given continuation. */
    public abstract H create(Object value, H completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        H handle = ContinuationHandle.wrap(completion, spelling);
        return create(value, handle);
    }
}
