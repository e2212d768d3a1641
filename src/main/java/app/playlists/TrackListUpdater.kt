package app.playlists

import android.util.Log
import android.view.View
import app.playlist.PlaylistAdapter
import app.playlist.flow.VideoPlaylistsFragment
import app.singleplaylist.ApiCompat
import app.singleplaylist.PredicateWrapper
import app.predicates.PredicateLambda
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks
import kotlinx.coroutines.flow.FlowCollector
import playlists.PlaylistEntity
import playlists.PlaylistDao
import playlists.update

/**
 * Kind selects the behaviour: 0 and 1 render a playlist list, 2 drops a missing track and stores
 * the list (the merged keyed-query collector of other kinds was cut). Owner and target are cast
 * per kind, so a mismatched pair fails with a ClassCastException.
 */
class TrackListUpdater(
    private val owner: Any,
    private val kind: Int,
    private val target: Any
) : FlowCollector<Any> {

    private fun renderPlaylists(list: List<PlaylistEntity>) {
        when (kind) {
            0 -> {
                val binding = (owner as PlaylistsFragment).binding
                if (list.isEmpty()) {
                    binding.cardCreatePlaylist.visibility = View.VISIBLE
                    (target as PlaylistAdapter).submitList(null)
                } else {
                    binding.cardCreatePlaylist.visibility = View.GONE
                    // A leading entry with id -1 (the add card at position 0) is put first, so a
                    // list of 3 playlists is submitted as 4 items.
                    val updatedList = listOf(PlaylistEntity(-1, "", "", false, ArrayList())) + list
                    (target as PlaylistAdapter).submitList(updatedList)
                }
                // The progress bar is hidden on both the empty and the non-empty path.
                binding.progressBar.visibility = View.GONE
            }
            else -> {

                Log.d("TrackListUpdater", list.size.toString())

                val binding = (owner as VideoPlaylistsFragment).binding
                if (list.isEmpty()) {
                    binding.cardCreatePlaylist.visibility = View.VISIBLE
                    (target as PlaylistAdapter).submitList(null)
                } else {
                    binding.cardCreatePlaylist.visibility = View.GONE
                    // Same leading id -1 entry as kind 0, but with the flag set to true.
                    val updatedList = listOf(PlaylistEntity(-1, "", "", true, ArrayList())) + list
                    (target as PlaylistAdapter).submitList(updatedList)
                    Log.d("TrackListUpdater", updatedList.size.toString())
                }
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override suspend fun emit(value: Any) {
        when (kind) {
            0, 1 -> {
                renderPlaylists(value as List<PlaylistEntity>)
            }

            2 -> {
                val playlist = value as PlaylistEntity

                // A null track list skips renaming, yet the update below still runs with that
                // null.
                playlist.list?.let { playlistTrackList ->
                    ApiCompat.removeIfMatches(playlistTrackList, PredicateWrapper(PredicateLambda(target as String)))
                }

                val dao: PlaylistDao = (owner as SinglePlaylistTracks).playlistDao.value
                // Without a "primaryKey" extra the row id defaults to 0.
                val rowId: Int? = owner.intent.getIntExtra("primaryKey", 0)

                dao.update(playlist.list, rowId)
            }
        }
    }
}
