/*
 * Collects the DAO's audio playlists flow into a kind-0 TrackListUpdater, which renders each
 * emitted list through the adapter.
 */
package app.playlists

import app.playlist.PlaylistAdapter

class PlaylistsLoadCoroutine(
    private val fragment: PlaylistsFragment,
    private val adapter: PlaylistAdapter
) {
    suspend fun load() {
        // Observes the playlists with isVideo = 0
        fragment.playlistDao()
            .getAudioPlaylists()
            .collect(TrackListUpdater(fragment, 0, adapter))
    }
}
