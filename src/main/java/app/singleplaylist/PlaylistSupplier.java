/*
 * Provides one of two database values for SinglePlaylistTracks, chosen by index: the playlist DAO
 * from the activity's dbPlaylist value, or the DBPlaylist instance built for that activity.
 */
package app.singleplaylist;

import com.pelnevik.video.downloader.playlists.db.DBPlaylist;
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistSupplier extends Lambda implements Function0 {
    public final int index;
    public final SinglePlaylistTracks tracks;

    public PlaylistSupplier(SinglePlaylistTracks tracks, int index) {
        super(0);
        this.index = index;
        this.tracks = tracks;
    }

    @Override
    public final Object invoke() {
        // Only index 0 returns the DAO; any other value, negative ones included, falls through to
        // the database instance.
        switch (this.index) {
            case 0:
                return ((DBPlaylist) tracks.dbPlaylist.getValue()).playlistDao();
            default:
                return DBPlaylist.Companion.getInstance(tracks);
        }
    }
}
