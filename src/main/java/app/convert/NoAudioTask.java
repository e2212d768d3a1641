package app.convert;

import android.app.ProgressDialog;
import android.content.Context;

import lang.Unit;
import results.CoroutineResults;
import intrinsics.KotlinIntrinsics;

import com.pelnevik.video.downloader.R;

import kotlin.coroutines.Continuation;
import suspending.SuspendLambda;
import functions.SuspendFunction2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Completion step for an input with no audio track: closes the progress dialog and tells the user.
 */
public final class NoAudioTask extends SuspendLambda implements SuspendFunction2 {
    public final ProgressDialog $dialog;
    public final Context $this_printResults;

    public NoAudioTask(ProgressDialog progressDialog, Context context, Continuation $completion) {
        super(2, $completion);
        this.$dialog = progressDialog;
        this.$this_printResults = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation it = new NoAudioTask(this.$dialog, this.$this_printResults, completion);
        return it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NoAudioTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineResults.checkResult($result);
        // Dismissal comes before the toast so the dialog does not stay over the message.
        this.$dialog.dismiss();
        KotlinIntrinsics.logEvent("ExtractedMediaNoAudio");
        Context context = this.$this_printResults;
        MediaUtilsKt.showToast(context, context.getResources().getString(R.string.no_audio));
        return Unit.INSTANCE;
    }
}
