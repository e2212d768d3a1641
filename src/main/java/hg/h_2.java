// Hands on to lambdas.SuspendLambdaBase (kotlin SuspendLambda); create takes the fg.e_2 continuation spelling.
package hg;

import fg.e_2;
import kotlin.coroutines.Continuation;
import lambdas.SuspendLambdaBase;

public abstract class h_2 extends SuspendLambdaBase<e_2> implements e_2<Object> {

    protected h_2(int arity, Continuation<Object> completion) {
        super(arity, completion, e_2.class);
    }
}
