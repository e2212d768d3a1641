/*
 * Streams the video playlists from Room into a PlaylistAdapter. collectVideoPlaylists builds a
 * flow over the "playlists" table that re-runs the query whenever that table changes, and hands
 * each result to a TrackListUpdater. VideoPlaylistsFlowCoroutine's invoke simply calls it.
 */
package app.playlist.flow

import app.playlist.PlaylistAdapter
import app.playlists.TrackListUpdater
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import playlists.PlaylistQuery

suspend fun VideoPlaylistsFragment.collectVideoPlaylists(adapter: PlaylistAdapter) {
    val dao = playlistDao()
    // collect suspends for as long as the calling scope lives.
    CoroutinesRoom.createFlow(
        dao.database,
        false,
        arrayOf("playlists"),
        PlaylistQuery(
            dao,
            RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE isVideo = 1", 0),
            2
        )
    ).collect(TrackListUpdater(this, 1, adapter))
}

/** Launch block of the fragment's view: fills the adapter from the video playlists flow. */
class VideoPlaylistsFlowCoroutine(
    private val fragment: VideoPlaylistsFragment,
    private val adapter: PlaylistAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectVideoPlaylists(adapter)
}
