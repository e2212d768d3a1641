package app.singleplaylist

import app.playlists.TrackListUpdater
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks
import zg.n_2

class CollectTracksCoroutine(
    private val tracks: SinglePlaylistTracks,
    private val playlistId: String
) {

    suspend fun run() {

        // The primary key extra defaults to 0 when absent. Collection suspends for as long as the
        // flow keeps emitting.
        n_2(
            tracks.playlistDao.value
                .observePlaylist(
                    tracks.intent.getIntExtra("primaryKey", 0)
                )
        )
            .collect(
                TrackListUpdater(
                    tracks,
                    2,
                    playlistId
                )
            )
    }
}
