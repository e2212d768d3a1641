package app.convert;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import lang.Unit;
import results.CoroutineResults;
import intrinsics.KotlinIntrinsics;

import com.pelnevik.video.downloader.R;

import kotlin.coroutines.Continuation;
import viewmodels.DownloadViewModel;
import suspending.SuspendLambda;
import functions.SuspendFunction2;
import text.StringSearch;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

/**
 * Completion step for a successful extraction: closes the progress dialog, reports success,
 * registers and opens the output.
 */
public final class ConvertSuccessTask extends SuspendLambda implements SuspendFunction2 {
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
        CoroutineResults.checkResult($result);
        KotlinIntrinsics.logEvent("ExtractedMediaSuccessful");
        this.$dialog.dismiss();
        Context context = this.$this_printResults;
        MediaUtilsKt.showToast(context, context.getResources().getString(R.string.convertSuccess));
        // Spaces are stripped from the path because the extracted file name was written without
        // spaces, so the scanned path must match it.
        MediaUtilsKt.scanMediaFile(this.$this_printResults, new File(StringSearch.replace(this.$uri, " ", "")));

        // The context must also be a ViewModelStoreOwner or this cast throws; it marks the shared
        // download state as finished.
        ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) this.$this_printResults);
        ((DownloadViewModel) provider.get(DownloadViewModel.class)).finished.e(Boolean.valueOf(true));
        // Uses the same space-free path as the scan above.
        MediaUtilsKt.playMedia(this.$this_printResults, StringSearch.replace(this.$uri, " ", ""));
        return Unit.INSTANCE;
    }
}
