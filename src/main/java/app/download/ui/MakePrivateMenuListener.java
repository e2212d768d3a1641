/*
 * Handles the "make private" popup menu action for a downloaded file. It builds a folder under
 * /storage/emulated/0 that mirrors the file's path from its "/Download" part onward. If a file
 * with that name already exists there, it only deletes the original and drops its row from the
 * adapter. Otherwise it starts a copy coroutine on the IO dispatcher.
 */
package app.download.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

import java.io.File;

import app.menu.DownloadListAdapter;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

/**
 * Handles the popup menu action on a downloaded file, identified by its path.
 */
public final class MakePrivateMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final String path;
    public final DownloadListAdapter adapter;
    public final int position;

    public MakePrivateMenuListener(String path, DownloadListAdapter adapter, int position) {
        this.path = path;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        // The row is looked up at the click, as rows above it may have gone since the menu opened.
        int row = this.adapter.positionOf(this.path);
        String path = this.path;
        Intrinsics.checkNotNullParameter(path, "$path");
        DownloadListAdapter downloadListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(downloadListAdapter, "this$0");
        // A null menu item or any other item id leaves the click unhandled.
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        if (itemId == null || itemId.intValue() != R.id.makePrivate) {
            handled = false;
        } else {
            // Relies on the path containing "/Download"; otherwise indexOf gives -1 and substring
            // throws. For .../files/Download/Videos/a.mp4 the result is /Download/Videos/a.mp4.
            String relativePath = path.substring(StringsKt.indexOf(path, "/Download", 0, false));
            Intrinsics.checkNotNullExpressionValue(relativePath, "substring(...)");
            // Parent of /Download/Videos/a.mp4 is /Download/Videos, giving
            // /storage/emulated/0//Download/Videos; File treats the double slash as a single one.
            String absolutePath = "/storage/emulated/0/" + new File(relativePath).getParent();
            File folder = new File(absolutePath);
            if (!folder.exists()) {
                // The mkdirs result is not checked; a failure only shows up later, when the file
                // is written.
                folder.mkdirs();
            }
            String folderPath = folder.getAbsolutePath();
            String targetPath = folderPath + "/" + new File(path).getName();
            if (new File(targetPath).exists()) {
                // The target already exists, so only the original is removed.
                new File(path).delete();
                // A negative row means the path is no longer listed, so only the file is deleted.
                if (row >= 0) {
                    downloadListAdapter.items.remove(row);
                    downloadListAdapter.notifyItemRangeRemoved(row, 1);
                    downloadListAdapter.notifyItemRangeChanged(row, downloadListAdapter.items.size());
                }
            } else {
                // The copy runs on the IO dispatcher off the click thread. It receives the row
                // found at click time, the target folder and the source path.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CopyFileCoroutine(row, downloadListAdapter, folder, path, null));
            }
            // Reported as handled as soon as the make-private item is chosen, before any copy has
            // finished.
            handled = true;
        }
        return handled;
    }
}
