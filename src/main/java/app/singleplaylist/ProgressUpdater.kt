package app.singleplaylist

import android.view.View
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks
import kotlinx.coroutines.flow.FlowCollector
import playlists.PlaylistEntity
import playlists.PlaylistItem

/**
 * Collector of one playlist's row (kind 1, the SinglePlaylistTracks screen): each emission
 * refills the screen's path list (used by play all / share all), shows the tracks and hides the
 * progress overlay. A deleted playlist (null) shows an empty list.
 */
class ProgressUpdater(
    private val kind: Int,
    private val owner: Any
) : FlowCollector<PlaylistEntity?> {

    override suspend fun emit(value: PlaylistEntity?) {
        // owner must be the SinglePlaylistTracks screen, or this cast throws ClassCastException.
        val tracks = owner as SinglePlaylistTracks
        val items = ArrayList<Any>()
        value?.list?.forEach { items.add(it as PlaylistItem) }
        // Cleared before the refill, so paths always matches the shown tracks, and is empty for a
        // null playlist.
        tracks.paths.clear()
        items.forEach { tracks.paths.add((it as PlaylistItem).path) }
        tracks.adapter.submitList(items)
        tracks.binding.progressLayout.visibility = View.GONE
    }
}
