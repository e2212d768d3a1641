/*
 * Shows the progress layout, then collects the playlist row for the intent's primary key into a
 * ProgressUpdater; run stays suspended in collect while the observed flow stays open.
 */
package app.singleplaylist

import android.view.View
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks

class ShowProgressCoroutine(
    private val tracks: SinglePlaylistTracks
) {

    suspend fun run() {

        tracks.binding.progressLayout.visibility = View.VISIBLE

        tracks.playlistDao.value
            .observePlaylist(
                tracks.intent.getIntExtra("primaryKey", 0)
            )
            .collect(
                ProgressUpdater(1, tracks)
            )
    }
}
