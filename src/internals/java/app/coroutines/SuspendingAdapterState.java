/*
 * Saved state for SuspendingAdapter.adapt that keeps a StateNode between steps. Resuming records
 * the incoming value, sets the sign bit of label and calls adapt on the same adapter with this
 * object, returning whatever adapt returns.
 */
package app.coroutines;

import app.adapters.SuspendingAdapter;
import app.coroutines.base.ContinuationBase;
import app.coroutines.core.Continuation;
import app.coroutines.internal.StateNode;

public final class SuspendingAdapterState extends ContinuationBase {
    public final SuspendingAdapter adapter;
    public Object result;
    public int label;
    public StateNode node;

    public SuspendingAdapterState(SuspendingAdapter adapter, Continuation completion) {
        super(completion);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return adapter.adapt(null, this);
    }

}
