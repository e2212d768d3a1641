/*
 * Saved state for FlowOps.collectFlow that keeps a flag, the flow, a signal and a collector
 * between suspensions. Resuming stores the value, sets label's sign bit and re-enters collectFlow
 * with false and this state.
 */
package app.coroutines;

import app.coroutines.base.ContinuationBase;
import app.coroutines.channels.Flow;
import app.coroutines.channels.Signal;
import app.coroutines.core.Continuation;
import app.runtime.FlowOps;

public final class FlowState extends ContinuationBase {
    public Object result;
    public int label;

    public boolean flag;
    public Flow flow;
    public Signal signal;
    public Collector collector;


    public FlowState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowOps.collectFlow(null, null, false, this);
    }

}
