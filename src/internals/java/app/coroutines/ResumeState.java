/*
 * Saved state for a suspending call into c_2.i that keeps a DownloadCallback. Resuming stores the
 * value, sets label's sign bit and calls c_2.i with this state as its first argument.
 */
package app.coroutines;

import app.coroutines.base.ContinuationBase;
import app.coroutines.core.Continuation;

import app.download.DownloadCallback;

import com.bumptech.glide.c_2;

public final class ResumeState extends ContinuationBase {
    public Object result;
    public int label;

    public DownloadCallback callback;

    public ResumeState(Continuation completion) {
        super(completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return c_2.i(this, null, null);
    }
}
