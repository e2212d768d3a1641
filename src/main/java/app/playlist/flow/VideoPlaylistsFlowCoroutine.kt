package app.playlist.flow

import app.playlist.PlaylistAdapter
import app.playlists.TrackListUpdater
import b1.y_2
import c2.g_2
import c2.h0_2
import playlists.PlaylistQuery

/**
 * Observes the "playlists" table and re-runs the video-only query on each change, passing every
 * result to TrackListUpdater for the given adapter. This suspends for as long as collection runs.
 */
suspend fun PlaylistViewModel.collectVideoPlaylists(fragment: PlaylistAdapter) {
    val dao = playlistDao()
    y_2(
        g_2(
            false,
            dao.database,
            arrayOf("playlists"),
            PlaylistQuery(
                dao,
                h0_2.h(0, "SELECT * FROM playlists WHERE isVideo = 1"),
                2
            ), null
        )
    ).a(TrackListUpdater(this, 1, fragment))
}
