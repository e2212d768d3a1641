/*
 * Saved state for Combiner.combine that keeps previousValue between steps. Resuming records the
 * value, sets label's sign bit and calls combine again on the same combiner with this state.
 */
package app.coroutines;

import app.coroutines.base.ContinuationBase;
import app.coroutines.core.Continuation;

public final class CombineState extends ContinuationBase {
    public final Combiner combiner;
    public Object result;
    public int label;

    public Object previousValue;

    public CombineState(Combiner combiner, Continuation completion) {
        super(completion);
        this.combiner = combiner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return combiner.combine(null, this);
    }

}
