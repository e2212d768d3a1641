/*
 * Coroutine body that runs after an audio extraction fails: it logs a failure event, closes the
 * progress dialog and shows the failure message as a toast. ExtractTask launches it on the main
 * dispatcher with a null completion, and invoke builds a fresh copy through create before running
 * invokeSuspend once.
 */
package app.convert;

import android.app.ProgressDialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.ResultKt;
import app.events.EventCallBacks;

import com.pelnevik.video.downloader.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConvertFailedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressDialog dialog;
    public final Context context;

    public ConvertFailedTask(ProgressDialog progressDialog, Context context, Continuation completion) {
        // The arity of 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, completion);
        this.dialog = progressDialog;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation it = new ConvertFailedTask(this.dialog, this.context, completion);
        return it;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConvertFailedTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, so the UI steps below run only on a
        // normal start.
        ResultKt.throwOnFailure(result);
        EventCallBacks.logEvent("ExtractedMediaFailed");
        this.dialog.dismiss();
        MediaUtilsKt.showToast(context, context.getResources().getString(R.string.convertFailed));
        return Unit.INSTANCE;
    }
}
