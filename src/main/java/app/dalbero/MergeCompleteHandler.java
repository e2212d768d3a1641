/*
 * Coroutine body that finishes a successful merge. It logs a success event, closes the progress
 * dialog and shows a success toast. It then has the new file scanned, raises the refresh event on
 * the activity-scoped DownloadViewModel and opens the merged file for playback.
 */
package app.dalbero;

import android.app.ProgressDialog;

import androidx.lifecycle.ViewModelProvider;

import app.convert.MediaUtilsKt;

import kotlin.Unit;

import kotlin.ResultKt;

import com.pelnevik.video.downloader.R;

import app.events.EventCallBacks;

import kotlin.coroutines.Continuation;

import viewmodels.DownloadViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MergeCompleteHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressDialog progressDialog;
    public final VideosToMergeFragment fragment;
    public final String outputPath;

    public MergeCompleteHandler(ProgressDialog progressDialog, VideosToMergeFragment fragment, String outputPath, Continuation continuation) {
        super(2, continuation);
        this.progressDialog = progressDialog;
        this.fragment = fragment;
        this.outputPath = outputPath;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MergeCompleteHandler(this.progressDialog, this.fragment, this.outputPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MergeCompleteHandler handler = (MergeCompleteHandler)create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EventCallBacks.logEvent("MergedMediaSuccessful");
        this.progressDialog.dismiss();
        MediaUtilsKt.showToast(fragment.requireContext(), fragment.getString(R.string.MergeSuccess));
        // Scanning registers outputPath with the media index, so other readers of the media store
        // can find the new video.
        MediaUtilsKt.scanMediaFile(fragment.requireContext(), new File(this.outputPath));
        ((DownloadViewModel) new ViewModelProvider(fragment.requireActivity()).get(DownloadViewModel.class)).refreshEvent.setValue(Boolean.TRUE);
        MediaUtilsKt.playMedia(fragment.requireContext(), this.outputPath);
        return Unit.INSTANCE;
    }
}
