/*
 * Handles a tap in one of two lists, chosen by which constructor built it. In mode 0 it flips a
 * playlist track's checked flag, tells the owning screen that the selection changed and rebinds
 * that row. Otherwise it opens the file menu for a clip with four entries hidden and one retitled,
 * and hands menu clicks to MakePrivateMenuListener with the clip's path, the adapter and the
 * position. Both item and owner are untyped, and their meaning depends on mode.
 */
package app.adapter;

import android.view.View;

import clips.ClipItem;

import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;

import app.menu.DownloadListAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.download.ui.MakePrivateMenuListener;

import tracks.FileItem;

public final class ItemClickListener implements View.OnClickListener {

    // 0: toggles a playlist track's selection, 1: opens the menu of a downloaded clip
    public final int mode;
    /**
     * Holds the FileItem in mode 0 or the DownloadListAdapter in mode 1; onClick casts it back by
     * mode.
     */
    public final Object item;
    public final int position;
    /**
     * Holds the MultiTypeAdapter in mode 0 or the ClipItem in mode 1.
     */
    public final Object owner;

    public ItemClickListener(FileItem item, MultiTypeAdapter owner, int position) {
        this.mode = 0;
        this.item = item;
        this.owner = owner;
        this.position = position;
    }

    public ItemClickListener(DownloadListAdapter item, int position, ClipItem owner) {
        this.mode = 1;
        this.item = item;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FileItem track = (FileItem) item;
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                Intrinsics.checkNotNullParameter(track, "$itemPosition");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                track.checked = !track.checked;
                ((AddPlaylistTracks) adapter.listener).onSelectionChanged();
                // Rebinds only this row so its radio button shows the new checked flag.
                adapter.notifyItemChanged(position);
                break;
            default:
                DownloadListAdapter clipAdapter = (DownloadListAdapter) item;
                ClipItem clip = (ClipItem) owner;
                Intrinsics.checkNotNullParameter(clipAdapter, "this$0");
                Intrinsics.checkNotNullParameter(clip, "$itemPosition");
                Intrinsics.checkNotNull(view);
                String absolutePath = clip.file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                android.widget.PopupMenu popupMenu = new android.widget.PopupMenu(clipAdapter.context, view);
                popupMenu.inflate(com.pelnevik.video.downloader.R.menu.file_menu);
                popupMenu.getMenu().findItem(com.pelnevik.video.downloader.R.id.extract).setVisible(false);
                popupMenu.getMenu().findItem(com.pelnevik.video.downloader.R.id.trim).setVisible(false);
                popupMenu.getMenu().findItem(com.pelnevik.video.downloader.R.id.share).setVisible(false);
                popupMenu.getMenu().findItem(com.pelnevik.video.downloader.R.id.delete).setVisible(false);
                // Picks the entry by index 2 in the inflated menu, not by id, so reordering
                // file_menu changes which entry gets this title.
                popupMenu.getMenu().getItem(2).setTitle(clipAdapter.context.getString(com.pelnevik.video.downloader.R.string.public_video));
                popupMenu.setOnMenuItemClickListener(new MakePrivateMenuListener(absolutePath, clipAdapter, position));
                popupMenu.show();
                break;
        }
    }
}
