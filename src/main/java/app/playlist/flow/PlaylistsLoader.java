package app.playlist.flow;

import com.pelnevik.video.downloader.playlists.db.DBPlaylist;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Lazy initializer: 1 opens the playlist database, 0 returns its dao.
public final class PlaylistsLoader extends Lambda implements Function0 {
    /**
     * 0 returns the dao taken from playlistDbLazy, which opens the database on first use. Any
     * other value returns the database instance.
     */
    public final int viewType;
    public final VideoPlaylistsFragment fragment;

    public PlaylistsLoader(VideoPlaylistsFragment videoPlaylistsFragment, int i) {
        super(0);
        this.viewType = i;
        this.fragment = videoPlaylistsFragment;
    }

    @Override
    public final Object invoke() {
        VideoPlaylistsFragment videoPlaylistsFragment = this.fragment;
        switch (this.viewType) {
            case 0:
                return ((DBPlaylist) videoPlaylistsFragment.playlistDbLazy.getValue()).playlistDao();
            default:
                return DBPlaylist.Companion.getInstance(videoPlaylistsFragment.requireContext());
        }
    }
}
