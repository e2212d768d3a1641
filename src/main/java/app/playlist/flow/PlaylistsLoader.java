/*
 * Supplies the values for the fragment's two lazy properties, and kind chooses which one to build.
 */
package app.playlist.flow;

import com.pelnevik.video.downloader.playlists.db.DBPlaylist;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Lazy initializer: 1 opens the playlist database, 0 returns its dao.
public final class PlaylistsLoader extends Lambda implements Function0 {
    public final int kind;
    public final VideoPlaylistsFragment fragment;

    public PlaylistsLoader(VideoPlaylistsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading playlistDbLazy here means the first dao request also opens the database.
                // Any kind other than 0 builds the database.
                return ((DBPlaylist) fragment.playlistDbLazy.getValue()).playlistDao();
            default:
                return DBPlaylist.Companion.getInstance(fragment.requireContext());
        }
    }
}
