/*
 * Loads tracks through the fragment, then sets up its list with a linear layout manager and a new
 * FileListAdapter. The loading view shows during the load, and the no-data view follows the
 * result's size.
 */
package app.dalbero

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.FileListAdapter

class TrackListInitializer(
    private val fragment: DalbeRoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initialize()

    suspend fun initialize() {
        fragment.binding.loading.visibility = View.VISIBLE
        val tracks = fragment.loadVideos()
        // The load suspends, and the fragment may lose its activity meanwhile. In that case
        // requireActivity and requireContext below would throw, so nothing further runs.
        if (fragment.activity == null) return
        val binding = fragment.binding
        binding.recyclerview.layoutManager = LinearLayoutManager(fragment.requireActivity())
        fragment.adapter = FileListAdapter(fragment.requireContext(), tracks, fragment, 2)
        fragment.binding.recyclerview.adapter = fragment.adapter
        if (tracks.size > 0) {
            fragment.binding.noDataFound.visibility = View.GONE
        } else {
            fragment.binding.noDataFound.visibility = View.VISIBLE
        }
        fragment.binding.loading.visibility = View.GONE
    }

}
