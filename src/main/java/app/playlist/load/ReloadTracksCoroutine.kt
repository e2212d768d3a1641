/*
 * Reloads the extracted audio list: the loading indicator is shown, the fragment's loader runs,
 * and the result replaces the adapter's items, with the no-data view visible only for an empty
 * result.
 */
package app.playlist.load

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReloadTracksCoroutine(
    private val fragment: ExtractedAudiosFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        fragment.binding.loading.visibility = View.VISIBLE

        val result = fragment.loadExtractedAudios()

        // Without an activity the views are left as they are, including the visible loader.
        if (fragment.activity == null) return

        fragment.adapter.setItems(result)

        if (result.size > 0) {

            fragment.binding.noDataFound.visibility = View.GONE

        } else {

            fragment.binding.noDataFound.visibility = View.VISIBLE

        }

        fragment.binding.loading.visibility = View.GONE
    }
}
