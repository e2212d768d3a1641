package app.singleplaylist

import app.playlists.TrackListUpdater
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CollectTracksCoroutine(
    private val tracks: SinglePlaylistTracks,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        // The primary key extra defaults to 0 when absent. Only the current row is taken: the
        // update TrackListUpdater makes changes the table, so a collector that kept observing would
        // run again on its own write.
        val playlist = tracks.playlistDao.value
            .observePlaylist(
                tracks.intent.getIntExtra("primaryKey", 0)
            )
            .first() as playlists.PlaylistEntity?
        // A playlist deleted meanwhile has nothing left to update.
        if (playlist != null) {
            TrackListUpdater(
                tracks,
                2,
                path
            ).emit(playlist)
        }
    }
}
