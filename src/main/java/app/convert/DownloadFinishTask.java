/*
 * Coroutine body that wraps up a finished download. It rebuilds the saved .mp4 path from the
 * directory, name and number and has MediaUtilsKt scan it. It cancels the shared download job and
 * closes the shared chunk dialog when they are set, then shows a success toast and asks AdManager
 * to show an ad.
 */
package app.convert;

import android.app.Dialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.ResultKt;

import com.pelnevik.video.downloader.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ads.AdManager;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.io.File;

import util.FileNameUtils;

public final class DownloadFinishTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final File directory;
    public final String fileName;
    public final int number;

    public DownloadFinishTask(Context context, File directory, String fileName, int number, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.directory = directory;
        this.fileName = fileName;
        this.number = number;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation it = new DownloadFinishTask(this.context, this.directory, this.fileName, this.number, completion);
        return it;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadFinishTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // "<dir>/<name><number>.mp4"
        File file = new File(FileNameUtils.withNumber(new StringBuilder().append(this.directory).append('/').append(this.fileName), this.number, ".mp4"));
        MediaUtilsKt.scanMediaFile(this.context, file);
        // MediaUtilsKt.job and chunkDialog are shared static fields that may be null, so each is
        // checked before it is cancelled or dismissed.
        Job job = MediaUtilsKt.job;
        if (job != null) {
            // Passing null cancels the job with the default cancellation cause.
            job.cancel(null);
        }
        Dialog dialog = MediaUtilsKt.chunkDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The toast comes after the scan and the cleanup, so the message appears once the chunk
        // dialog is gone.
        String message = this.context.getString(R.string.downloadedSuccessfully);
        MediaUtilsKt.showToast(this.context, message);
        AdManager.showAd(this.context);
        return Unit.INSTANCE;
    }
}
