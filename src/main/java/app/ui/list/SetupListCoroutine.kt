/*
 * Loads the fragment's list, then gives the RecyclerView a new linear layout manager and a new
 * FileListAdapter holding those items before toggling the empty-data view.
 */
package app.ui.list

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.FileListAdapter

class SetupListCoroutine(private val fragment: ListFragment) {
    suspend fun run() {
        fragment.binding.loading.setVisibility(View.VISIBLE)
        val items = ListFragment.loadList(fragment)
        // The early return means requireActivity below is reached only while an activity was
        // present.
        if (fragment.activity == null) return
        fragment.binding.recyclerview.setLayoutManager(LinearLayoutManager(fragment.requireActivity()))
        // Replaces the fragment's adapter field, which the load, refresh and show coroutines later
        // fill through setItems.
        fragment.adapter = FileListAdapter(fragment.requireActivity(), items, fragment, 0)
        fragment.binding.recyclerview.setAdapter(fragment.adapter)
        Log.d("SetupListCoroutine", "hello")
        if (items.size > 0) {
            fragment.binding.noDataFound.setVisibility(View.GONE)
        } else {
            fragment.binding.noDataFound.setVisibility(View.VISIBLE)
        }
        fragment.binding.loading.setVisibility(View.GONE)
    }
}
