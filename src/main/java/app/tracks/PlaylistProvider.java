/*
 * Zero-argument function that supplies AddPlaylistTracks with its playlist database objects,
 * picked by the action number given at construction.
 */
package app.tracks;

import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;
import com.pelnevik.video.downloader.playlists.db.DBPlaylist;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PlaylistProvider extends Lambda implements Function0 {
    public final int action;
    public final AddPlaylistTracks tracks;

    public PlaylistProvider(AddPlaylistTracks addPlaylistTracks, int action) {
        super(0);
        this.action = action;
        this.tracks = addPlaylistTracks;
    }

    // 0 supplies the playlist DAO, any other value the database itself
    @Override
    public final Object invoke() {
        switch (this.action) {

            case 0:
                // Reads tracks.dbPlaylist, so that value must be obtainable before the DAO is
                // requested.
                return ((DBPlaylist) tracks.dbPlaylist.getValue()).playlistDao();
        }
        return DBPlaylist.Companion.getInstance(this.tracks);
    }
}
