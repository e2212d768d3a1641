package app.playlist.flow

import app.playlist.PlaylistAdapter
import app.playlists.TrackListUpdater
import dbsupport.PooledQuery as h0_2
import dbsupport.QueryFlowBlock as g_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import playlists.PlaylistQuery

/**
 * Observes the "playlists" table and re-runs the video-only query on each change, passing every
 * result to TrackListUpdater for the given adapter. This suspends for as long as collection runs.
 */
suspend fun PlaylistViewModel.collectVideoPlaylists(fragment: PlaylistAdapter) {
    val dao = playlistDao()
    flow<Any>(
        g_2(
            false,
            dao.database,
            arrayOf("playlists"),
            PlaylistQuery(
                dao,
                h0_2.acquire(0, "SELECT * FROM playlists WHERE isVideo = 1"),
                2
            ), null
        ) as suspend FlowCollector<Any>.() -> Unit
    ).collect(TrackListUpdater(this, 1, fragment))
}

/** Launch block of the fragment's view: fills the adapter from the video playlists flow. */
class VideoPlaylistsFlowCoroutine(
    private val fragment: VideoPlaylistsFragment,
    private val adapter: PlaylistAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectVideoPlaylists(adapter)
}
