package app.playlist.dialog

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView

import app.measurement.TransactionBlock

import playlists.PlaylistDao
import playlists.PlaylistEntity

import storage.Transactions

/**
 * Updates an existing playlist, identified by its own id, with text taken from the dialog.
 */
class SubmitStoredJob(
    private val store: PlaylistDao,
    private val request: PlaylistEntity,
    private val inputText: EditText,
    private val messageView: TextView?,
    private val dialog: Dialog,
) {

    suspend fun run() {
        val playlistId = request.playlistId
        val text = inputText.text.toString()
        val message = messageView?.text.toString()
        Transactions.execute(store.database, TransactionBlock(store, text, message, playlistId, 4))
        // Dismissed only after the transaction finishes, so a thrown error keeps the dialog open.
        dialog.dismiss()
    }
}
