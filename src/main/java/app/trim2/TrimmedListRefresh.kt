package app.trim2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.FileListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Reloads the trimmed videos tab: scans the _Trimmed folder off the main thread
 * (TrimmedFilesLoader), then shows the list, building the adapter the first time.
 */
internal suspend fun reloadTrimmedList(fragment: TrimmedVideosFragment) {
    // Shown before the scan; the detached early return below leaves it as it is.
    fragment.binding.loading.visibility = View.VISIBLE
    // TrimmedFilesLoader never suspends, so its body runs to the end in this one call.
    val files = withContext(Dispatchers.IO) {
        TrimmedFilesLoader(fragment, null).invoke(null, null) as ArrayList<*>
    }
    // A fragment detached during the scan has no views to update.
    if (fragment.activity == null) return
    val binding = fragment.binding
    val adapter = fragment.adapter
    // Only the first load sets the layout manager and the adapter; later loads hand the new files
    // to the existing adapter.
    if (adapter == null) {
        binding.recyclerview.layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.adapter = FileListAdapter(fragment.requireContext(), files, fragment, 3)
        binding.recyclerview.adapter = fragment.adapter
    } else {
        adapter.setItems(files)
    }
    // An empty scan shows noDataFound; a non-empty one hides it again after an earlier empty
    // result.
    binding.noDataFound.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
    binding.loading.visibility = View.GONE
}

/** Launch block of TrimmedVideosFragment's resume: (re)loads the list. */
class ResumeRefreshTask(
    private val fragment: TrimmedVideosFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The three task classes run the same reload and differ only in which fragment event launches
     * them.
     */
    override suspend fun invoke(scope: CoroutineScope) = reloadTrimmedList(fragment)
}

/** Launch block run after a trimmed file was deleted: reloads the list. */
class DeleteRefreshTask(
    private val fragment: TrimmedVideosFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reloadTrimmedList(fragment)
}

/** Launch block run when the system delete request (code 1000) succeeded: reloads the list. */
class ResultRefreshTask(
    private val fragment: TrimmedVideosFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reloadTrimmedList(fragment)
}
