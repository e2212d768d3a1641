/*
 * Sets up the list the first time: after the fragment loads its extracted audios, a vertical
 * LinearLayoutManager and a new FileListAdapter are attached to the recycler view, and the no-data
 * view shows whether the list is empty. The adapter is stored on the fragment, where the other
 * load coroutines call setItems on it.
 */
package app.playlist.load

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.FileListAdapter

class SetupTracksCoroutine(
    private val fragment: ExtractedAudiosFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        fragment.binding.loading.visibility = View.VISIBLE

        val result = fragment.loadExtractedAudios()

        // requireContext below needs an attached fragment, so a null activity ends the setup here.
        if (fragment.activity == null) return

        val layout = LinearLayoutManager(fragment.requireContext())

        fragment.binding.recyclerview.layoutManager = layout

        fragment.adapter =
            FileListAdapter(fragment.requireContext(), result, fragment, 1)

        fragment.binding.recyclerview.adapter = fragment.adapter

        if (result.size > 0) {

            fragment.binding.noDataFound.visibility = View.GONE

        } else {

            fragment.binding.noDataFound.visibility = View.VISIBLE

        }

        fragment.binding.loading.visibility = View.GONE
    }
}
