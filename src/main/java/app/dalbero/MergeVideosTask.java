package app.dalbero;

import android.app.ProgressDialog;
import android.content.Context;

import bg.Unit;
import bh.MainDispatcherLoader;
import ce.CoroutineResults;
import ch.DispatcherHolder;
import kotlin.coroutines.Continuation;
import hg.SuspendLambda;
import mg.SuspendFunction2;
import kotlinx.coroutines.CoroutineScope;
import wg.Dispatchers;

import com.gowtham.library.utils.dataMerge;

import java.util.List;

/**
 * Runs the merge off the main thread, then posts the outcome to the main dispatcher, since both
 * result tasks touch views.
 */
public final class MergeVideosTask extends SuspendLambda implements SuspendFunction2 {
    public final List $files;
    public final String $outputPath;
    public final VideosToMergeFragment this$0;
    public final ProgressDialog $progressDialog;

    public MergeVideosTask(List files, String outputPath, VideosToMergeFragment videosToMergeFragment, ProgressDialog progressDialog, Continuation continuation) {
        super(2, continuation);
        this.$files = files;
        this.$outputPath = outputPath;
        this.this$0 = videosToMergeFragment;
        this.$progressDialog = progressDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MergeVideosTask(this.$files, this.$outputPath, this.this$0, this.$progressDialog, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        MergeVideosTask task = (MergeVideosTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        dataMerge dataMerge = new dataMerge();
        VideosToMergeFragment fragment = this.this$0;
        Context context = fragment.k();
        List files = this.$files;
        String outputPath = this.$outputPath;
        // A result of 0 means success; any other value is treated as failure, so the dialog is
        // dismissed on every path.
        int execute = dataMerge.execute(files, outputPath, context);

        ProgressDialog progressDialog = this.$progressDialog;
        if (execute == 0) {
            DispatcherHolder defaultDispatcher = Dispatchers.Default;
            // The completion handler receives the output path so it can act on the merged file.
            com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(MainDispatcherLoader.dispatcher), null, new MergeCompleteHandler(progressDialog, fragment, outputPath, null), 3);
        } else {
            DispatcherHolder defaultDispatcher = Dispatchers.Default;
            // The failure task gets no path; it only dismisses the dialog and shows a toast.
            com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(MainDispatcherLoader.dispatcher), null, new MergeFailedTask(progressDialog, fragment, null), 3);
        }
        return Unit.INSTANCE;
    }
}
