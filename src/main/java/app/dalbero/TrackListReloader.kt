package app.dalbero

import android.view.View

class TrackListReloader(
    private val fragment: DalbeRoFragment
) {
    suspend fun reload() {
        fragment.binding.progressBar.visibility = View.VISIBLE
        val tracks = fragment.loadVideos()
        // Stop when the fragment lost its activity during the suspend, before touching the adapter
        // or views.
        if (fragment.activity == null) return
        fragment.adapter.update(tracks)
        if (tracks.size > 0) {
            fragment.binding.emptyView.visibility = View.GONE
        } else {
            fragment.binding.emptyView.visibility = View.VISIBLE
        }
        fragment.binding.progressBar.visibility = View.GONE
    }
}
