/*
 * Saved state for Zipper.zip that keeps an earlier zipper and a first value between steps.
 * Resuming stores the value, sets label's sign bit and calls zip on the same zipper with this
 * state.
 */
package app.coroutines;

import app.coroutines.base.ContinuationBase;
import app.coroutines.core.Continuation;

public final class ZipState extends ContinuationBase {
    public final Zipper zipper;
    public Object result;
    public int label;

    public Zipper previousZipper;
    public Object firstValue;

    public ZipState(Zipper zipper, Continuation completion) {
        super(completion);
        this.zipper = zipper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return zipper.zip(null, this);
    }

}
