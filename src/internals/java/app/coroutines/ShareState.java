/*
 * Saved state for Sharer.share that holds a collector, an earlier sharer, a pending value, an
 * AtomicStateHolder and a CoroutineJob across suspensions. Resuming stores the value, sets label's
 * sign bit and calls share again with this state.
 */
package app.coroutines;

import app.coroutines.base.ContinuationBase;
import app.coroutines.core.Continuation;
import app.coroutines.job.CoroutineJob;

public final class ShareState extends ContinuationBase {
    public final Sharer sharer;
    public Object result;
    public int label;
    public Collector collector;
    public Sharer previousSharer;
    public Object pendingValue;
    public AtomicStateHolder stateHolder;
    public CoroutineJob job;

    public ShareState(Sharer sharer, Continuation completion) {
        super(completion);
        this.sharer = sharer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return sharer.share(null, this);
    }

}
