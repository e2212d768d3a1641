package app.playlists

import playlists.PlaylistEntity
import playlists.save

class LoadTracksCoroutine(
    private val playlists: PlaylistsFragment,
    private val trackList: PlaylistEntity
) {
    /**
     * Persists the given playlist through the fragment's DAO; suspends until the save call
     * returns.
     */
    suspend fun load() {
        playlists.playlistDao().save(trackList)
    }
}
