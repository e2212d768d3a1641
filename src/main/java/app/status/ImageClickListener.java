package app.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import app.convert.MediaUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.whatsapp.activity.WhatsappImage;

import java.io.File;
import java.io.IOException;

import app.menu.DownloadListAdapter;
import app.menu.FileListAdapter;
import app.events.EventCallBacks;

/**
 * Index 0 saves the image file to the statuses download folder; any other index opens it in the
 * viewer. Built with a FileListAdapter (the saved-status grid) it opens, shares or deletes a saved
 * status instead.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int index;

    public ImageClickListener(DownloadListAdapter owner, File file, int index) {
        this.index = index;
        this.owner = owner;
        this.file = file;
        this.savedOwner = null;
    }

    /** Opens a saved status: videos in the player, images in the viewer. */
    public ImageClickListener(File file, FileListAdapter savedOwner) {
        this(savedOwner, file, 0);
    }

    /** On a saved status, index 1 shares the file and 2 deletes it through the list's callback. */
    public ImageClickListener(FileListAdapter savedOwner, File file, int index) {
        this.index = index;
        this.owner = null;
        this.savedOwner = savedOwner;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        if (this.savedOwner != null) {
            onSavedStatusClick();
            return;
        }
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(file, "$statusList");
                EventCallBacks.logEvent("WhatsAppImageDownloaded");
                // Target is Download/<package>/<package>_statuses under external storage; created
                // when missing.
                File folder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download/" + owner.context.getPackageName() + "/" + owner.context.getPackageName() + "_statuses" + File.separator);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File target = new File(folder.toString() + "/" + file.getName());
                try {
                    // Copies under the same file name, so a file saved earlier with that name is
                    // overwritten or kept according to copyFile.
                    DownloadListAdapter.copyFile(file, new File(folder.toString() + "/" + file.getName()));
                    // The media scanner broadcast makes the saved copy show up in galleries.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    new File(folder.getAbsolutePath()).mkdirs();
                    intent.setData(Uri.fromFile(target));
                    owner.context.sendBroadcast(intent);
                } catch (IOException e) {
                    // A copy failure is only logged, and the saved message is not shown.
                    e.printStackTrace();
                    return;
                }
                Context context = owner.context;
                String message = context.getString(R.string.imageSaved);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                MediaUtilsKt.showToast(context, message);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(file, "$statusList");
                // The viewer receives the file name as title and its path as image.
                Intent intent = new Intent(owner.context, WhatsappImage.class);
                intent.putExtra("title", file.getName());
                intent.putExtra("image", file.getPath());
                owner.context.startActivity(intent);
                return;
        }
    }

    public final DownloadListAdapter owner;
    public final File file;
    public final FileListAdapter savedOwner;

    private void onSavedStatusClick() {
        switch (this.index) {
            case 0:
                if (file.getName().endsWith(".mp4")) {
                    MediaUtilsKt.playMedia(savedOwner.context, file.getPath());
                    return;
                }
                Intent intent = new Intent(savedOwner.context, WhatsappImage.class);
                intent.putExtra("title", file.getName());
                intent.putExtra("image", file.getPath());
                savedOwner.context.startActivity(intent);
                return;
            case 1:
                MediaUtilsKt.shareFile((Activity) savedOwner.context, file.getPath());
                return;
            default:
                // The list's owner deletes the file and reloads the grid.
                savedOwner.deleteListener.deliver(file.getPath());
                return;
        }
    }
}
