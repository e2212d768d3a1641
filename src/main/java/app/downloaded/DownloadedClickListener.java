package app.downloaded;

import android.view.View;
import android.widget.PopupMenu;

import app.convert.MediaUtilsKt;
import app.menu.MenuItemClickHandler;
import app.playlist.PlaylistAdapter;

import com.pelnevik.video.downloader.R;

import playlists.PlaylistItem;

/**
 * Clicks on a playlist track row: kind 0 plays the track, kind 1 opens its menu (share and
 * delete, handled by MenuItemClickHandler type 4). The row is read at click time.
 */
public final class DownloadedClickListener implements View.OnClickListener {
    public final PlaylistAdapter adapter;
    public final DownloadedViewHolder holder;
    public final int kind;

    public DownloadedClickListener(PlaylistAdapter adapter, DownloadedViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Reading the position at click time keeps the right item after rows above it are inserted
        // or removed.
        PlaylistItem item = (PlaylistItem) adapter.getItem(holder.getPosition());
        // Any kind other than 0 opens the menu.
        if (kind == 0) {
            MediaUtilsKt.playMedia(adapter.context, item.path);
            return;
        }
        PopupMenu menu = new PopupMenu(adapter.context, view);
        // file_menu must contain all three hidden items, since findItem returns null for a missing
        // one and setVisible would then throw.
        menu.inflate(R.menu.file_menu);
        // The shared file menu is reused with only share and delete left.
        menu.getMenu().findItem(R.id.makePrivate).setVisible(false);
        menu.getMenu().findItem(R.id.extract).setVisible(false);
        menu.getMenu().findItem(R.id.trim).setVisible(false);
        menu.setOnMenuItemClickListener(new MenuItemClickHandler(adapter, item, 4));
        menu.show();
    }
}
