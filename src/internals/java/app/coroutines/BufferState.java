/*
 * Saved state for a suspending call into c_2.c. It keeps the last resumed value, a step label and
 * a buffered object, and resuming re-enters c_2.c with this object as the continuation.
 */
package app.coroutines;

import app.coroutines.base.ContinuationBase;
import app.coroutines.core.Continuation;

import com.bumptech.glide.c_2;

public final class BufferState extends ContinuationBase {
    public Object result;
    public int label;

    public Object buffer;

    public BufferState(Continuation completion) {
        super(completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return c_2.c(null, null, null, this);
    }

}
