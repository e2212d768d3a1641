/*
 * Fills the activity's track list. Media files load on the IO dispatcher, then, back on the
 * caller's context, the recycler view gets a linear layout and a MultiTypeAdapter over those
 * files.
 */
package app.tracks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeAdapter
import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistTracksInitializer(
    private val activity: AddPlaylistTracks,
) {
    suspend fun initialize() {
        activity.binding.loadingView.visibility = View.VISIBLE
        // The cast to a non-null ArrayList throws on a null result, so mediaFiles is non-null
        // afterwards and the !! checks below hold.
        activity.mediaFiles = withContext(Dispatchers.IO) {
            MediaFileLoader(activity, null).invoke(null, null) as ArrayList<tracks.FileItem>
        }
        activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        activity.adapter = MultiTypeAdapter(
            activity,
            activity.mediaFiles!!,
            activity,
        )
        activity.binding.recyclerView.adapter = activity.adapter
        // Zero files shows the empty view, and any other count hides it.
        if (activity.mediaFiles?.size!! > 0) {
            activity.binding.emptyView.visibility = View.GONE
        } else {
            activity.binding.emptyView.visibility = View.VISIBLE
        }
        activity.binding.loadingView.visibility = View.GONE
    }
}
