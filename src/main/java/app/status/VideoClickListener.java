package app.status;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import app.convert.MediaUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

import java.io.File;
import java.io.IOException;

import app.menu.DownloadListAdapter;
import app.events.EventCallBacks;

/**
 * Index 0 saves the video file to the statuses download folder; any other index opens it for
 * playback.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final int index;

    public VideoClickListener(DownloadListAdapter downloadListAdapter, File file, int i) {
        this.index = i;
        this.owner = downloadListAdapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        File file = this.file;
        DownloadListAdapter owner = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(file, "$statusList");
                EventCallBacks.logEvent("WhatsAppVideoDownloaded");
                // Target is Download/<package>/<package>_statuses under external storage; created
                // when missing.
                File file2 = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download/" + owner.context.getPackageName() + "/" + owner.context.getPackageName() + "_statuses" + File.separator);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                File file3 = new File(file2.toString() + "/" + file.getName());
                try {
                    // Copies under the same file name, so an earlier file with that name is
                    // handled as copyFileWithParents does.
                    DownloadListAdapter.copyFileWithParents(file, new File(file2.toString() + "/" + file.getName()));
                    // The media scanner broadcast makes the saved copy visible to media apps.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    new File(file2.getAbsolutePath()).mkdirs();
                    intent.setData(Uri.fromFile(file3));
                    owner.context.sendBroadcast(intent);
                } catch (IOException e) {
                    // A copy failure is only logged, and the saved message is not shown.
                    e.printStackTrace();
                    return;
                }
                Context context = owner.context;
                String string = context.getString(R.string.videoSaved);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                MediaUtilsKt.showToast(context, string);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(file, "$statusList");
                Context context2 = owner.context;
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                // Playback is passed the raw file path.
                MediaUtilsKt.playMedia(context2, path);
                return;
        }
    }

    public final DownloadListAdapter owner;
    public final File file;
}
