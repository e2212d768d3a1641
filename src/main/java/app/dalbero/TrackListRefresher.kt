/*
 * Loads the fragment's tracks again and passes them to the adapter already held in
 * fragment.adapter, the one TrackListInitializer assigns, instead of building a new list.
 */
package app.dalbero

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TrackListRefresher(
    private val fragment: DalbeRoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        fragment.binding.loading.visibility = View.VISIBLE
        val tracks = fragment.loadVideos()
        if (fragment.activity == null) return
        fragment.adapter.setItems(tracks)
        // An empty result shows the no-data view, and one or more tracks hide it.
        if (tracks.size > 0) {
            fragment.binding.noDataFound.visibility = View.GONE
        } else {
            fragment.binding.noDataFound.visibility = View.VISIBLE
        }
        fragment.binding.loading.visibility = View.GONE
    }
}
