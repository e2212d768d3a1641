package app.dalbero;

import android.app.ProgressDialog;

import androidx.lifecycle.j1_2;

import app.convert.MediaUtilsKt;

import core.UnitValue;

import results.CoroutineResults;

import com.pelnevik.video.downloader.R;

import runtime.KotlinIntrinsics;

import coroutines.ContinuationHandle;

import viewmodels.DownloadViewModel;

import lambdas.SuspendBlock;

import java.io.File;

import functions.SuspendFunction2;

import coroutinecore.LaunchScope;

/**
 * Main-thread step after a successful merge: closes the progress dialog, registers the output file
 * and opens it.
 */
public final class MergeCompleteHandler extends SuspendBlock implements SuspendFunction2 {
    public final ProgressDialog progressDialog;
    public final VideosToMergeFragment fragment;
    public final String outputPath;

    public MergeCompleteHandler(ProgressDialog progressDialog2, VideosToMergeFragment mergeFragment, String str, ContinuationHandle continuation) {
        super(2, continuation);
        this.progressDialog = progressDialog2;
        this.fragment = mergeFragment;
        this.outputPath = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new MergeCompleteHandler(this.progressDialog, this.fragment, this.outputPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MergeCompleteHandler mergeCompleteHandler = (MergeCompleteHandler)create((LaunchScope) obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        mergeCompleteHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        KotlinIntrinsics.logEvent("MergedMediaSuccessful");
        this.progressDialog.dismiss();
        VideosToMergeFragment fragment = this.fragment;
        MediaUtilsKt.showToast(fragment.L(), fragment.p(R.string.MergeSuccess));
        // Scans the new file so media apps and the MediaStore queries here can see it.
        MediaUtilsKt.scanMediaFile(fragment.L(), new File(this.outputPath));
        ((DownloadViewModel) new j1_2(fragment.K()).a(DownloadViewModel.class)).refreshEvent.e(Boolean.TRUE);
        MediaUtilsKt.playMedia(fragment.L(), this.outputPath);
        return UnitValue.INSTANCE;
    }
}
