package app.playlists

import playlists.PlaylistEntity
import playlists.delete

class LoadTracksCoroutine(
    private val playlists: PlaylistsFragment,
    private val playlist: PlaylistEntity
) {
    /**
     * Deletes the given playlist through the fragment's DAO; suspends until the delete call
     * returns.
     */
    suspend fun run() {
        playlists.playlistDao().delete(playlist)
    }
}
