/*
 * Shows the loading indicator, fetches the fragment's list into its existing adapter, and toggles
 * the no-data view by item count.
 */
package app.ui.list

import android.view.View

class ShowListCoroutine(private val fragment: ListFragment) {
    suspend fun run() {
        fragment.binding.loading.setVisibility(View.VISIBLE)
        val items = ListFragment.loadList(fragment)
        // Returns early if the fragment lost its activity during loading.
        if (fragment.activity == null) return
        fragment.adapter.setItems(items)
        // For example, zero items leaves noDataFound visible, and one or more items hide it.
        if (items.size > 0) {
            fragment.binding.noDataFound.setVisibility(View.GONE)
        } else {
            fragment.binding.noDataFound.setVisibility(View.VISIBLE)
        }
        fragment.binding.loading.setVisibility(View.GONE)
    }
}
