/*
 * Two-argument lambda that stores a ProgressBar and a TextView in shared Ref holders, which
 * ProgressUpdateTask later reads to redraw progress. Each call overwrites both holders. Passing
 * null clears a holder, and later updates then skip that view.
 */
package app.convert;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ProgressViewsBinder extends Lambda implements Function2 {
    public final Ref.ObjectRef progressBarHolder;
    public final Ref.ObjectRef percentageHolder;

    public ProgressViewsBinder(Ref.ObjectRef progressBarHolder, Ref.ObjectRef percentageHolder) {
        super(2);
        this.progressBarHolder = progressBarHolder;
        this.percentageHolder = percentageHolder;
    }

    @Override
    public final Object invoke(Object obj, Object o) {
        // An argument of any other non-null type fails here with ClassCastException.
        ProgressBar progressBar = (ProgressBar) obj;
        TextView textView = (TextView) o;
        this.progressBarHolder.element = progressBar;
        this.percentageHolder.element = textView;
        return Unit.INSTANCE;
    }
}
