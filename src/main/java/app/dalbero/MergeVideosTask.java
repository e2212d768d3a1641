/*
 * Merges the selected video files into one output file and reports the outcome on the main thread.
 * The merger's execute call returns an int status. Zero launches MergeCompleteHandler with the
 * output path, and any other value launches MergeFailedTask. Both are launched on the main
 * dispatcher and are given the progress dialog; MergeFailedTask dismisses it.
 */
package app.dalbero;

import android.app.ProgressDialog;
import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.gowtham.library.utils.dataMerge;

import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class MergeVideosTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List files;
    public final String outputPath;
    public final VideosToMergeFragment fragment;
    public final ProgressDialog progressDialog;

    public MergeVideosTask(List files, String outputPath, VideosToMergeFragment fragment, ProgressDialog progressDialog, Continuation continuation) {
        super(2, continuation);
        this.files = files;
        this.outputPath = outputPath;
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MergeVideosTask(this.files, this.outputPath, this.fragment, this.progressDialog, continuation);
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
        ResultKt.throwOnFailure(obj);
        dataMerge merger = new dataMerge();
        // getContext returns null when the fragment is detached, and that null is passed to the
        // merger as is, where requireContext would throw instead.
        Context context = fragment.getContext();
        // The status is read as soon as execute returns, so the report step follows the merge
        // within this same body.
        int result = merger.execute(files, outputPath, context);

        // Only exactly 0 counts as success; for example 1 or -1 both take the failure path.
        if (result == 0) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MergeCompleteHandler(progressDialog, fragment, outputPath, null));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MergeFailedTask(progressDialog, fragment, null));
        }
        return Unit.INSTANCE;
    }
}
