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

/**
 * Completion step for a successful extraction: closes the progress dialog, reports success,
 * registers and opens the output.
 */
public final class ConvertSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressDialog $dialog;
    public final Context $this_printResults;
    public final String $uri;

    public ConvertSuccessTask(ProgressDialog progressDialog, Context context, String str, Continuation $completion) {
        super(2, $completion);
        this.$dialog = progressDialog;
        this.$this_printResults = context;
        this.$uri = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation it = new ConvertSuccessTask(this.$dialog, this.$this_printResults, this.$uri, completion);
        return it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConvertSuccessTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        EventCallBacks.logEvent("ExtractedMediaSuccessful");
        this.$dialog.dismiss();
        Context context = this.$this_printResults;
        MediaUtilsKt.showToast(context, context.getResources().getString(R.string.convertSuccess));
        // Spaces are stripped from the path because the extracted file name was written without
        // spaces, so the scanned path must match it.
        MediaUtilsKt.scanMediaFile(this.$this_printResults, new File(StringsKt.replace(this.$uri, " ", "", false)));

        // The context must also be a ViewModelStoreOwner or this cast throws; it marks the shared
        // download state as finished.
        ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) this.$this_printResults);
        ((DownloadViewModel) provider.get(DownloadViewModel.class)).finished.setValue(Boolean.valueOf(true));
        // Uses the same space-free path as the scan above.
        MediaUtilsKt.playMedia(this.$this_printResults, StringsKt.replace(this.$uri, " ", "", false));
        return Unit.INSTANCE;
    }
}
