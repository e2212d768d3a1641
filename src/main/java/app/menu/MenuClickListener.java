/*
 * Handles taps on a downloaded-file row: listener mode 0 plays the file at the item's absolute
 * path. Any other mode opens a popup menu anchored on the tapped view, and a MenuItemClickHandler
 * built from the adapter and the same path handles its choices.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import app.convert.MediaUtilsKt;
import app.download.model.DownloadedFileData;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

public final class MenuClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final DownloadedFileData item;
    public final int mode;

    /**
     * The adapter supplies the context for playback and for the popup; the item supplies the file
     * path.
     */
    public MenuClickListener(FileListAdapter adapter, DownloadedFileData item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$itemPosition");
                Context context = adapter.context;
                String absolutePath = item.path.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                MediaUtilsKt.playMedia(context, absolutePath);
                break;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$itemPosition");
                // The popup needs the tapped view as its anchor, so a null view fails here before
                // any menu is built.
                Intrinsics.checkNotNull(view);
                String absolutePath2 = item.path.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                PopupMenu popupMenu = new PopupMenu(adapter.context, view);
                popupMenu.inflate(R.menu.file_menu);
                // The handler is attached before show(), so a choice made in the popup always
                // reaches it.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(adapter, absolutePath2, 0));
                popupMenu.show();
                break;
        }
    }
}
