package app.downloaded;

import androidx.recyclerview.widget.DiffUtil;

import playlists.PlaylistItem;

/**
 * Compares playlist track rows: the same track by path, unchanged by full content.
 */
public final class DownloadedDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final DownloadedDiffCallback INSTANCE = new DownloadedDiffCallback();

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both items must be PlaylistItems with a non-null path, or the cast or equals throws.
        return ((PlaylistItem) oldItem).path.equals(((PlaylistItem) newItem).path);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // A row whose content changed under the same path is redrawn in place rather than removed
        // and reinserted.
        return oldItem.equals(newItem);
    }
}
