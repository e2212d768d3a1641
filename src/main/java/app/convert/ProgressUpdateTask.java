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

/**
 * Writes the download percentage into the bar and label when they have been bound.
 */
public final class ProgressUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef $barHolder;
    public final Ref.LongRef $counter;
    public final long $total;
    public final Ref.ObjectRef $textHolder;

    public ProgressUpdateTask(Ref.ObjectRef downloadCallback, Ref.LongRef $counter, long j, Ref.ObjectRef value, Continuation $completion) {
        super(2, $completion);
        this.$barHolder = downloadCallback;
        this.$counter = $counter;
        this.$total = j;
        this.$textHolder = value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation it = new ProgressUpdateTask(this.$barHolder, this.$counter, this.$total, this.$textHolder, completion);
        return it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProgressUpdateTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit unit;
        ResultKt.throwOnFailure($result);
        ProgressBar progressBar = (ProgressBar) this.$barHolder.element;
        if (progressBar != null) {
            // Percent is downloaded over total times 100, truncated, e.g. 512 of 2048 gives 25. A
            // zero total gives NaN or infinity, and the int cast then yields 0 or
            // Integer.MAX_VALUE.
            progressBar.setProgress((int) ((((double) this.$counter.element) / ((double) this.$total)) * 100));
        }
        TextView textView = (TextView) this.$textHolder.element;
        if (textView != null) {
            textView.setText(String.valueOf((int) ((((double) this.$counter.element) / ((double) this.$total)) * 100)) + "%");
            unit = Unit.INSTANCE;
        } else {
            // Returns null rather than Unit when no label is bound.
            unit = null;
        }
        return unit;
    }
}
