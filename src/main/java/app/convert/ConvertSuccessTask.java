/*
 * Coroutine body that ExtractTask starts on the main dispatcher when the extractor reports
 * success. It logs an event, closes the progress dialog and shows the success toast. It then asks
 * MediaUtilsKt to scan the output file, marks the shared DownloadViewModel as finished and opens
 * the output for playback. The scan and the playback both use the same space-stripped output path.
 */
package app.convert;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.ResultKt;
import app.events.EventCallBacks;

import com.pelnevik.video.downloader.R;

import kotlin.coroutines.Continuation;
import viewmodels.DownloadViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class ConvertSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressDialog dialog;
    public final Context context;
    public final String outputPath;

    public ConvertSuccessTask(ProgressDialog progressDialog, Context context, String outputPath, Continuation completion) {
        super(2, completion);
        this.dialog = progressDialog;
        this.context = context;
        this.outputPath = outputPath;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation it = new ConvertSuccessTask(this.dialog, this.context, this.outputPath, completion);
        return it;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConvertSuccessTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        EventCallBacks.logEvent("ExtractedMediaSuccessful");
        this.dialog.dismiss();
        MediaUtilsKt.showToast(context, context.getResources().getString(R.string.convertSuccess));
        // Spaces are removed from the whole path, directory included, so "/a b/My Song.mp3"
        // becomes "/ab/MySong.mp3". This matches the space-free base name that ExtractTask hands
        // to the extractor.
        MediaUtilsKt.scanMediaFile(this.context, new File(StringsKt.replace(this.outputPath, " ", "", false)));

        // The cast requires the context to be a ViewModelStoreOwner, such as an activity. Any
        // other kind of Context throws ClassCastException here, after the toast and the scan have
        // already run.
        ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) this.context);
        ((DownloadViewModel) provider.get(DownloadViewModel.class)).finished.setValue(Boolean.valueOf(true));
        MediaUtilsKt.playMedia(this.context, StringsKt.replace(this.outputPath, " ", "", false));
        return Unit.INSTANCE;
    }
}
