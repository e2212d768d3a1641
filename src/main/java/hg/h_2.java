// Hands on to kotlin.coroutines.jvm.internal.SuspendLambda (create takes the spelled continuation type).
package hg;

import fg.e_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements e_2<Object> {

    protected h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** Builds a fresh copy of this block that reports to the given continuation. */
    public abstract e_2 create(Object value, e_2 completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, e_2.of(completion));
    }
}
