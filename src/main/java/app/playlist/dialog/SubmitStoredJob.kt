/*
 * Saves edits to an existing playlist. UpdatePlaylistJob is the suspend block handed to a
 * coroutine launch, and each invocation builds a SubmitStoredJob. That job reads the dialog's
 * current text, writes it through QueryCallable inside a Room transaction and then closes the
 * dialog.
 */
package app.playlist.dialog

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView

import app.measurement.QueryCallable

import playlists.PlaylistDao
import playlists.PlaylistEntity

import androidx.room.CoroutinesRoom

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubmitStoredJob(
    private val dao: PlaylistDao,
    private val playlist: PlaylistEntity,
    private val playlistName: EditText,
    private val thumbnailPath: TextView?,
    private val dialog: Dialog,
) {

    /**
     * Reads the fields when run is called, not at construction, so the most recently typed text is
     * saved. Dismissal waits until the suspended write returns, so if the write throws, the dialog
     * stays open.
     */
    suspend fun run() {
        val playlistId = playlist.playlistId
        val name = playlistName.text.toString()
        val thumbnail = thumbnailPath?.text.toString()
        CoroutinesRoom.execute(dao.database, true, QueryCallable(dao, name, thumbnail, playlistId, 4))
        dialog.dismiss()
    }
}

/** Launch block of the edit dialog's done button: runs SubmitStoredJob. */
class UpdatePlaylistJob(
    private val dao: PlaylistDao,
    private val playlist: PlaylistEntity,
    private val playlistName: EditText,
    private val thumbnailPath: TextView?,
    private val dialog: Dialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. The work runs in whatever context the caller launched it in.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        SubmitStoredJob(dao, playlist, playlistName, thumbnailPath, dialog).run()
}
