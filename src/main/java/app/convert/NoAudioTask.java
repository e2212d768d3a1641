/*
 * Coroutine body that runs on the main thread when the extractor reports that the input has no
 * audio track. It closes the progress dialog, logs a no-audio event and shows the matching toast.
 * Unlike ConvertFailedTask, it dismisses the dialog before logging, and like it, it returns Unit
 * with no further action.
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

public final class NoAudioTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressDialog dialog;
    public final Context context;

    public NoAudioTask(ProgressDialog progressDialog, Context context, Continuation completion) {
        super(2, completion);
        this.dialog = progressDialog;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores its value argument and copies the dialog and context into a new instance
        // bound to the given completion, which invoke then runs.
        Continuation it = new NoAudioTask(this.dialog, this.context, completion);
        return it;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NoAudioTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.dialog.dismiss();
        EventCallBacks.logEvent("ExtractedMediaNoAudio");
        MediaUtilsKt.showToast(context, context.getResources().getString(R.string.no_audio));
        return Unit.INSTANCE;
    }
}
