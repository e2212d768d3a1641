package app.playlist.flow

import c2.i_2
import playlists.PlaylistEntity
import playlists.PlaylistWriter

/**
 * Writes the given playlist through PlaylistWriter on the playlist database.
 */
suspend fun PlaylistViewModel.syncPlaylist(item: PlaylistEntity) {
    val dao = playlistDao()
    i_2.b(dao.database, PlaylistWriter(dao, item, 1))
}
