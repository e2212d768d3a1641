/*
 * Creates a playlist. CreatePlaylistJob is the suspend launch block, and each run builds a
 * SubmitTextJob. That job turns the dialog's text into a new PlaylistEntity, inserts it through
 * PlaylistWriter inside a Room transaction and then closes the dialog.
 */
package app.playlist.dialog

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView

import playlists.PlaylistDao
import playlists.PlaylistEntity
import playlists.PlaylistWriter

import androidx.room.CoroutinesRoom

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubmitTextJob(
    private val playlistName: EditText,
    private val thumbnailPath: TextView?,
    private val isVideo: Boolean,
    private val dao: PlaylistDao,
    private val dialog: Dialog,
) {

    suspend fun run() {
        // The id is null and the item list starts empty. isVideo is taken unchanged from the
        // constructor.
        val entity = PlaylistEntity(null, playlistName.text.toString(), thumbnailPath?.text.toString(), isVideo, ArrayList())
        CoroutinesRoom.execute(dao.database, true, PlaylistWriter(dao, entity, 0))
        // Runs only after the suspended write returns, so a failed insert leaves the dialog open.
        dialog.dismiss()
    }
}

/** Launch block of the create dialog's done button: runs SubmitTextJob. */
class CreatePlaylistJob(
    private val playlistName: EditText,
    private val thumbnailPath: TextView?,
    private val isVideo: Boolean,
    private val dao: PlaylistDao,
    private val dialog: Dialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and each invocation builds a fresh SubmitTextJob from the same views.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        SubmitTextJob(playlistName, thumbnailPath, isVideo, dao, dialog).run()
}
