/*
 * Saved state for Mapper.map that keeps an earlier mapper between steps. Resuming records the
 * value, sets the sign bit of label and calls map on the same mapper with this state.
 */
package app.coroutines;

import app.coroutines.base.ContinuationBase;
import app.coroutines.core.Continuation;

public final class MapState extends ContinuationBase {
    public Object result;
    public int label;

    public Mapper previousMapper;
    public final Mapper mapper;

    public MapState(Mapper mapper, Continuation completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return mapper.map(null, this);
    }

}
