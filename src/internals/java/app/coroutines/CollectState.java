/*
 * Saved state for Source.collect that also keeps a collector and an earlier source. Resuming
 * stores the value, sets the sign bit of label and calls collect on the same source with this
 * state.
 */
package app.coroutines;

import app.coroutines.base.ContinuationBase;
import app.coroutines.core.Continuation;

public final class CollectState extends ContinuationBase {
    public final Source source;
    public Object result;
    public int label;
    public Collector collector;
    public Source previousSource;

    public CollectState(Source source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }

}
