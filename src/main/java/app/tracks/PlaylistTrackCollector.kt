package app.tracks

import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks
import kotlinx.coroutines.flow.asFlow

class PlaylistTrackCollector(
    private val tracks: AddPlaylistTracks,
    private val index: Int,
) {
    suspend fun collect() {
        // Each emission of the observed playlist is passed to a SelectedTracksSaver built for this
        // same index.
        tracks.playlistDao.value.observePlaylist(index).asFlow().collect(
            SelectedTracksSaver(tracks, index),
        )
    }
}
