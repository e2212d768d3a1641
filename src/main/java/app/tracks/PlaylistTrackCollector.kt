package app.tracks

import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PlaylistTrackCollector(
    private val tracks: AddPlaylistTracks,
    private val playlistId: Int,
) {
    suspend fun collect() {
        // The current row of the observed playlist is passed to a SelectedTracksSaver built for
        // this same index. Only that first emission is taken: the save changes the table, and a
        // collector that kept observing would append the tracks again after each write.
        val playlist = tracks.playlistDao.value.observePlaylist(playlistId).first()
        if (playlist != null) {
            SelectedTracksSaver(tracks, playlistId).emit(playlist)
        }
    }
}

/**
 * Launch block of the add button (AddTracksClickListener): runs PlaylistTrackCollector. The screen
 * finishes right after the launch, which cancels its scope, so the save runs NonCancellable.
 */
class AddTracksTask(
    private val tracks: AddPlaylistTracks,
    private val playlistId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        withContext(NonCancellable) { PlaylistTrackCollector(tracks, playlistId).collect() }
}
