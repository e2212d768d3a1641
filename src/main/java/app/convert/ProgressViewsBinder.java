package app.convert;

import android.widget.ProgressBar;
import android.widget.TextView;

import lang.Unit;

import functions.SuspendFunction2;
import refs.BaseLambda;
import refs.DownloadCallback;

/**
 * Stores the progress bar and its label into holders so ProgressUpdateTask can reach the views
 * later.
 */
public final class ProgressViewsBinder extends BaseLambda implements SuspendFunction2 {
    public final DownloadCallback $barHolder;
    public final DownloadCallback $textHolder;

    public ProgressViewsBinder(DownloadCallback downloadCallback, DownloadCallback downloadCallback2) {
        super(2);
        this.$barHolder = downloadCallback;
        this.$textHolder = downloadCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object o) {
        ProgressBar progressBar = (ProgressBar) obj;
        TextView textView = (TextView) o;
        // Either holder may stay null until this runs; readers check for null.
        this.$barHolder.value = progressBar;
        this.$textHolder.value = textView;
        return Unit.INSTANCE;
    }
}
