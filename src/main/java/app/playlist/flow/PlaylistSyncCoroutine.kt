package app.playlist.flow

import androidx.room.CoroutinesRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import playlists.PlaylistEntity
import playlists.PlaylistWriter

/**
 * Deletes the given playlist through PlaylistWriter (kind 1) on the playlist database.
 */
suspend fun VideoPlaylistsFragment.deletePlaylist(item: PlaylistEntity) {
    val dao = playlistDao()
    CoroutinesRoom.execute(dao.database, true, PlaylistWriter(dao, item, 1))
}

/** Launch block of a card's delete: runs deletePlaylist (the delete) on the fragment's dao. */
class PlaylistSyncCoroutine(
    private val fragment: VideoPlaylistsFragment,
    private val item: PlaylistEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.deletePlaylist(item)
}
