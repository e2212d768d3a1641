package app.convert;

import android.widget.ProgressBar;
import android.widget.TextView;

import lang.Unit;
import results.CoroutineResults;

import kotlin.coroutines.Continuation;
import suspending.SuspendLambda;
import functions.SuspendFunction2;
import refs.DownloadCallback;
import refs.DownloadProgress;
import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the download percentage into the bar and label when they have been bound.
 */
public final class ProgressUpdateTask extends SuspendLambda implements SuspendFunction2 {
    public final DownloadCallback $barHolder;
    public final DownloadProgress $counter;
    public final long $total;
    public final DownloadCallback $textHolder;

    public ProgressUpdateTask(DownloadCallback downloadCallback, DownloadProgress $counter, long j, DownloadCallback value, Continuation $completion) {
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
        CoroutineResults.checkResult($result);
        ProgressBar progressBar = (ProgressBar) this.$barHolder.value;
        if (progressBar != null) {
            // Percent is downloaded over total times 100, truncated, e.g. 512 of 2048 gives 25. A
            // zero total gives NaN or infinity, and the int cast then yields 0 or
            // Integer.MAX_VALUE.
            progressBar.setProgress((int) ((((double) this.$counter.downloaded) / ((double) this.$total)) * 100));
        }
        TextView textView = (TextView) this.$textHolder.value;
        if (textView != null) {
            textView.setText(String.valueOf((int) ((((double) this.$counter.downloaded) / ((double) this.$total)) * 100)) + "%");
            unit = Unit.INSTANCE;
        } else {
            // Returns null rather than Unit when no label is bound.
            unit = null;
        }
        return unit;
    }
}
