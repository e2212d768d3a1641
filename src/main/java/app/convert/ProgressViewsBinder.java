package app.convert;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Stores the progress bar and its label into holders so ProgressUpdateTask can reach the views
 * later.
 */
public final class ProgressViewsBinder extends Lambda implements Function2 {
    public final Ref.ObjectRef $barHolder;
    public final Ref.ObjectRef $textHolder;

    public ProgressViewsBinder(Ref.ObjectRef downloadCallback, Ref.ObjectRef downloadCallback2) {
        super(2);
        this.$barHolder = downloadCallback;
        this.$textHolder = downloadCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object o) {
        ProgressBar progressBar = (ProgressBar) obj;
        TextView textView = (TextView) o;
        // Either holder may stay null until this runs; readers check for null.
        this.$barHolder.element = progressBar;
        this.$textHolder.element = textView;
        return Unit.INSTANCE;
    }
}
