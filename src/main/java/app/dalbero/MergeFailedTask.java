/*
 * Runs on the main thread after a merge fails. It logs a failure event, closes the progress dialog
 * shown during the merge, and shows a toast with the merge-failed string. MergeVideosTask launches
 * it on the main dispatcher whenever the merger returns a non-zero status.
 */
package app.dalbero;

import android.app.ProgressDialog;
import android.content.Context;

import app.convert.MediaUtilsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.events.EventCallBacks;
import kotlinx.coroutines.CoroutineScope;

import com.pelnevik.video.downloader.R;
import kotlin.jvm.functions.Function2;

public final class MergeFailedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressDialog progressDialog;
    public final VideosToMergeFragment fragment;

    public MergeFailedTask(ProgressDialog progressDialog, VideosToMergeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.progressDialog = progressDialog;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MergeFailedTask(this.progressDialog, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        MergeFailedTask task = (MergeFailedTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The event is logged before any view work, so it is recorded even if the later
        // requireContext call throws.
        EventCallBacks.logEvent("MergedMediaFailed");
        // The dialog is dismissed before the toast, so the message does not appear behind the
        // progress dialog.
        progressDialog.dismiss();
        // requireContext throws if the fragment is no longer attached; unlike the setup tasks,
        // this body checks no activity first.
        Context context = fragment.requireContext();
        String string = fragment.getString(R.string.MergeFailed);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        MediaUtilsKt.showToast(context, string);
        return Unit.INSTANCE;
    }
}
