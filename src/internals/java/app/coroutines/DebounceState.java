/*
 * Saved state for Debouncer.debounce. Resuming stores the incoming value, sets the sign bit of
 * label and calls debounce on the same debouncer with this object, returning its result.
 */
package app.coroutines;

import app.coroutines.base.ContinuationBase;
import app.coroutines.core.Continuation;

public final class DebounceState extends ContinuationBase {
    public final Debouncer debouncer;
    public Object result;
    public int label;

    public DebounceState(Debouncer debouncer, Continuation completion) {
        super(completion);
        this.debouncer = debouncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return debouncer.debounce(null, this);
    }

}
