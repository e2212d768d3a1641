/*
 * Fetches tracks again with loadVideos and replaces the existing adapter's items through setItems,
 * keeping the recycler view's layout manager and adapter.
 */
package app.dalbero

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TrackListReloader(
    private val fragment: DalbeRoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reload()

    suspend fun reload() {
        fragment.binding.loading.visibility = View.VISIBLE
        val tracks = fragment.loadVideos()
        // Stops after the load if the fragment no longer has an activity, leaving its views as
        // they were.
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
