/*
 * Coroutine body that redraws download progress. It reads the current ProgressBar and percentage
 * TextView from shared Ref holders, which ProgressViewsBinder fills in, and sets both to the whole
 * percent of downloaded over total bytes. The downloaded counter is also a shared Ref, so each run
 * shows its latest value.
 */
package app.convert;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef progressBarHolder;
    public final Ref.LongRef downloaded;
    public final long total;
    public final Ref.ObjectRef percentageHolder;

    public ProgressUpdateTask(Ref.ObjectRef progressBarHolder, Ref.LongRef downloaded, long total, Ref.ObjectRef percentageHolder, Continuation completion) {
        super(2, completion);
        this.progressBarHolder = progressBarHolder;
        this.downloaded = downloaded;
        this.total = total;
        this.percentageHolder = percentageHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation it = new ProgressUpdateTask(this.progressBarHolder, this.downloaded, this.total, this.percentageHolder, completion);
        return it;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressUpdateTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        ResultKt.throwOnFailure(result);
        ProgressBar progressBar = (ProgressBar) this.progressBarHolder.element;
        if (progressBar != null) {
            // The division is done in double before truncating to int, so 2,500 of 10,000 gives
            // 25. A total of 0 yields infinity or NaN, which the cast turns into Integer.MAX_VALUE
            // or 0.
            progressBar.setProgress((int) ((((double) this.downloaded.element) / ((double) this.total)) * 100));
        }
        TextView textView = (TextView) this.percentageHolder.element;
        if (textView != null) {
            textView.setText(String.valueOf((int) ((((double) this.downloaded.element) / ((double) this.total)) * 100)) + "%");
            unit = Unit.INSTANCE;
        } else {
            // Returns null whenever no TextView is set, even if the bar was updated. Callers get
            // Unit only when the text was written.
            unit = null;
        }
        return unit;
    }
}
