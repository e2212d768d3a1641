/*
 * Handles a tap on a video item. Index 0 copies the video into a per-package statuses folder under
 * Download on external storage, asks the media scanner to index it and shows a saved toast, while
 * any other index plays the file. The owning adapter supplies the context used for paths,
 * broadcasts, toasts and playback. Both owner and file must be non-null when tapped, or the Kotlin
 * checks throw before any work is done.
 */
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

public final class VideoClickListener implements View.OnClickListener {
    public final int index;

    public VideoClickListener(DownloadListAdapter owner, File file, int index) {
        this.index = index;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(file, "$statusList");
                EventCallBacks.logEvent("WhatsAppVideoDownloaded");
                // For package name x this is <external storage>/Download/x/x_statuses/, so apps
                // with different package names write to different folders.
                File folder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download/" + owner.context.getPackageName() + "/" + owner.context.getPackageName() + "_statuses" + File.separator);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File target = new File(folder.toString() + "/" + file.getName());
                try {
                    // Copies under the same file name, so an earlier file with that name is
                    // handled as copyFileWithParents does.
                    DownloadListAdapter.copyFileWithParents(file, new File(folder.toString() + "/" + file.getName()));
                    // The scan broadcast is sent only after the copy returns without an
                    // IOException, so a failed copy is never indexed.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    new File(folder.getAbsolutePath()).mkdirs();
                    intent.setData(Uri.fromFile(target));
                    owner.context.sendBroadcast(intent);
                } catch (IOException e) {
                    // A copy failure is only logged, and the saved message is not shown.
                    e.printStackTrace();
                    return;
                }
                // Reached only when the copy succeeded, since the catch block returns first.
                Context context = owner.context;
                String message = context.getString(R.string.videoSaved);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                MediaUtilsKt.showToast(context, message);
                return;
            // Any index other than 0 plays the original file where it is; nothing is copied.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(file, "$statusList");
                Context context2 = owner.context;
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                MediaUtilsKt.playMedia(context2, path);
                return;
        }
    }

    public final DownloadListAdapter owner;
    public final File file;
}
