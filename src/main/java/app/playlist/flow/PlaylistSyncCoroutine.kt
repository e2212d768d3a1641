package app.playlist.flow

import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import playlists.PlaylistEntity
import playlists.PlaylistWriter

/**
 * Writes the given playlist through PlaylistWriter on the playlist database.
 */
suspend fun VideoPlaylistsFragment.syncPlaylist(item: PlaylistEntity) {
    val dao = playlistDao()
    CoroutinesRoom.execute(dao.database, true, PlaylistWriter(dao, item, 1))
}

/** Launch block of a card's delete: runs syncPlaylist (the delete) on the fragment's dao. */
class PlaylistSyncCoroutine(
    private val fragment: VideoPlaylistsFragment,
    private val item: PlaylistEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.syncPlaylist(item)
}
