package app.convert;

import android.app.Dialog;
import android.content.Context;

import lang.Unit;
import results.CoroutineResults;

import com.pelnevik.video.downloader.R;

import kotlin.coroutines.Continuation;
import suspending.SuspendLambda;
import ads.AdManager;
import functions.SuspendFunction2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.io.File;

import util.FileNameUtils;

/**
 * Finishes a download: scans the numbered file, stops the running job, closes the chunk dialog,
 * notifies the user and shows an ad.
 */
public final class DownloadFinishTask extends SuspendLambda implements SuspendFunction2 {
    public final Context $this_scanAndNotify;
    public final File $upd;
    public final String $filename;
    public final int $number;

    public DownloadFinishTask(Context context, File file, String str, int i, Continuation $completion) {
        super(2, $completion);
        this.$this_scanAndNotify = context;
        this.$upd = file;
        this.$filename = str;
        this.$number = i;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation it = new DownloadFinishTask(this.$this_scanAndNotify, this.$upd, this.$filename, this.$number, completion);
        return it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DownloadFinishTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineResults.checkResult($result);
        // "<dir>/<name><number>.mp4"
        File f = new File(FileNameUtils.withNumber(new StringBuilder().append(this.$upd).append('/').append(this.$filename), this.$number, ".mp4"));
        MediaUtilsKt.scanMediaFile(this.$this_scanAndNotify, f);
        // The shared job and dialog may be null when nothing is running, so each is checked first.
        Job job = MediaUtilsKt.job;
        if (job != null) {
            CoroutineResults.cancelJob(job);
        }
        Dialog dialog = MediaUtilsKt.chunkDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Context $this$toast$iv = this.$this_scanAndNotify;
        String msg = $this$toast$iv.getString(R.string.downloadedSuccessfully);
        MediaUtilsKt.showToast($this$toast$iv, msg);
        AdManager.showAd(this.$this_scanAndNotify);
        return Unit.INSTANCE;
    }
}
