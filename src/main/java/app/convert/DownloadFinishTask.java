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

/**
 * Finishes a download: scans the numbered file, stops the running job, closes the chunk dialog,
 * notifies the user and shows an ad.
 */
public final class DownloadFinishTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure($result);
        // "<dir>/<name><number>.mp4"
        File f = new File(FileNameUtils.withNumber(new StringBuilder().append(this.$upd).append('/').append(this.$filename), this.$number, ".mp4"));
        MediaUtilsKt.scanMediaFile(this.$this_scanAndNotify, f);
        // The shared job and dialog may be null when nothing is running, so each is checked first.
        Job job = MediaUtilsKt.job;
        if (job != null) {
            job.cancel(null);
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
