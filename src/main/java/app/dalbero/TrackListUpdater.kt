/*
 * Shows the loading view, waits for loadVideos, and passes the result to the fragment's current
 * adapter with setItems.
 */
package app.dalbero

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TrackListUpdater(
    private val fragment: DalbeRoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        fragment.binding.loading.visibility = View.VISIBLE
        val tracks = fragment.loadVideos()
        // Checked after the suspending load, because the fragment may have detached while it ran.
        if (fragment.activity == null) return
        fragment.adapter.setItems(tracks)
        if (tracks.size > 0) {
            fragment.binding.noDataFound.visibility = View.GONE
        } else {
            fragment.binding.noDataFound.visibility = View.VISIBLE
        }
        fragment.binding.loading.visibility = View.GONE
    }
}
