/*
 * Carries out a dialog click as one of three actions, chosen by the constructor's kind: opening a
 * folder picker, finishing the host activity, or setting the playback speed. The receiver is cast
 * inside each branch, so kind and receiver must be paired correctly when the listener is built.
 */
package app.dialogs

import android.content.Context.STORAGE_SERVICE
import android.content.DialogInterface
import android.net.Uri
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import androidx.core.net.toUri
import com.example.mobivideoplayer.activities.MobiVideoPlayer
import com.google.android.exoplayer2.PlaybackParameters

/**
 * Dispatches on the kind given at construction; 0 and 1 expect an ImageStatusFragment
 * receiver, anything else a MobiVideoPlayer, and a wrong receiver type throws ClassCastException.
 */
class OptionClickListener(private val kind: Int, private val receiver: Any): DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {
		when(kind){
			0 -> {
				with(receiver as ImageStatusFragment){
					// Opens the document tree picker starting at Android/media
					val storageManager = requireActivity().getSystemService(STORAGE_SERVICE) as StorageManager
					val intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
					val initialUri: Uri? = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)
					// The initial URI's /root/ segment becomes /document/ and the encoded path is
					// appended, so a URI ending in /root/primary becomes one ending in
					// /document/primary%3AAndroid%2Fmedia; if the extra is absent,
					// initialUri.toString() yields the text null.
					val mediaUri: String = initialUri.toString().replace("/root/", "/document/")+"%3A"+"Android/media".replace("/", "%2F")
					intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, mediaUri.toUri())
					resultLauncher.launch(intent)
				}
			}
			1 -> {
				with(receiver as ImageStatusFragment){
					requireActivity().finish()
				}
			}
			else -> with (receiver as MobiVideoPlayer){
				// Applies the playback speed picked from the list
				when(which){
					// The list position maps 0 to 0.5x, 1 to 1x, 2 to 1.25x, 3 to 1.5x and 4 to
					// 2x, and speedIndex is kept equal to that position; any other position leaves
					// both fields and the player unchanged.
					0 -> {
						playbackSpeed = 0.5f
						speedIndex = 0
						player?.setPlaybackParameters(PlaybackParameters(playbackSpeed))
					}
					1 -> {
						playbackSpeed = 1f
						speedIndex = 1
						player?.setPlaybackParameters(PlaybackParameters(playbackSpeed))
					}
					2 -> {
						playbackSpeed = 1.25f
						speedIndex = 2
						player?.setPlaybackParameters(PlaybackParameters(playbackSpeed))
					}
					3 -> {
						playbackSpeed = 1.5f
						speedIndex = 3
						player?.setPlaybackParameters(PlaybackParameters(playbackSpeed))
					}
					4 -> {
						playbackSpeed = 2f
						speedIndex = 4
						player?.setPlaybackParameters(PlaybackParameters(playbackSpeed))
					}
				}
				// Only the speed branch dismisses the dialog here, for every position; kinds 0 and
				// 1 leave dismissal to the dialog itself.
				dialog?.dismiss()
			}
		}
	}
}
