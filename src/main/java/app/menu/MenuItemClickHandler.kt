/*
 * Routes a PopupMenu selection to an action chosen first by the handler's type and then by the
 * clicked item id. Each branch casts the untyped adapter and path to what that type expects. It
 * then uses the adapter's context and listeners to share, delete, trim, extract audio from or move
 * a file, or to open, edit or delete a playlist and its tracks. Deletions go out through the
 * adapter's deleteListener or the playlist host, so the screen that owns the list does the actual
 * removal. A handled id returns true and any other id returns false.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.convert.MediaUtilsKt
import app.playlist.PlaylistActionListener
import app.playlist.PlaylistAdapter
import app.singleplaylist.CollectTracksCoroutine
import com.pelnevik.video.downloader.R
import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks
import com.pelnevik.video.downloader.singlePlaylistTracks.SinglePlaylistTracks
import kotlinx.coroutines.launch
import playlists.PlaylistEntity
import playlists.PlaylistItem
import prefs.PreferenceStore
import java.io.File

/**
 * Handles popup menu clicks for file lists, playlists and playlist tracks. The meaning of adapter
 * and path depends on type: a FileListAdapter with a String path for types 0, 1, 2 and any
 * unlisted type, a PlaylistAdapter with a PlaylistEntity for 3, and a PlaylistAdapter with a
 * PlaylistItem for 4. A mismatch throws ClassCastException on the first click.
 */
class MenuItemClickHandler(
    private val adapter: Any,
    private val path: Any,
    private val type: Int
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Returns true when the click was consumed. A null item gives a null item id, which matches no
     * branch and so returns false under every type.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // 3: playlist menu, 4: playlist track menu, any other type: downloaded file menu
        when (type) {
            0 -> {
                // These smart casts let adapter and path be used as FileListAdapter and String for
                // the rest of the branch.
                adapter as FileListAdapter
                path as String
                return when (item?.itemId) {
                    R.id.delete -> {
                        // Deletion is not done here: the path is handed to the adapter's
                        // deleteListener, which does the removal and refreshes the list.
                        adapter.deleteListener.deliver(path)
                        true
                    }

                    R.id.share -> {
                        // The context is cast to Activity, so a FileListAdapter built with a
                        // non-Activity context throws here and in the trim action.
                        MediaUtilsKt.shareFile(adapter.context as Activity, path)
                        true
                    }

                    R.id.makePrivate -> {
                        // When the stored pin equals the empty string, the pin dialog is shown
                        // with the same path and listener. Otherwise the file is copied to private
                        // storage directly, and both calls also receive deleteListener.
                        if (PreferenceStore.getPin(adapter.context) == "") {
                            MediaUtilsKt.showPinDialog(adapter.context, path, adapter.deleteListener)
                        } else {
                            MediaUtilsKt.copyToPrivateStorage(
                                adapter.context,
                                path,
                                adapter.deleteListener
                            )
                        }
                        true
                    }

                    R.id.extract -> {
                        MediaUtilsKt.showAudioChooser(adapter.context, File(path))
                        true
                    }

                    R.id.trim -> {
                        // For a packageName of "a.b" this is
                        // /storage/emulated/0/Download/a.b/a.b_Trimmed/. File drops the trailing
                        // slash from absolutePath, which is why the trimVideo call appends "/"
                        // again.
                        val targetDir = File(
                            "/storage/emulated/0/Download/${adapter.context.packageName}/${adapter.context.packageName}_Trimmed/"
                        )

                        if (!targetDir.exists()) {
                            // mkdir creates only the final _Trimmed level, so this step depends on
                            // the package folder under Download already existing.
                            targetDir.mkdir()
                        }

                        // Passes the source path, the output folder with its trailing slash, and
                        // the extension that getFileExtension derives from the same source path.
                        MediaUtilsKt.trimVideo(
                            adapter.context as Activity,
                            path,
                            "${targetDir.absolutePath}/",
                            MediaUtilsKt.getFileExtension(path)
                        )
                        true
                    }

                    else -> false
                }
            }

            // Same casts and actions as type 0. Types 0, 1, 2 and the else branch behave
            // identically for every menu id.
            1 -> {
                adapter as FileListAdapter
                path as String
                return when (item?.itemId) {
                    R.id.delete -> {
                        adapter.deleteListener.deliver(path)
                        true
                    }

                    R.id.share -> {
                        MediaUtilsKt.shareFile(adapter.context as Activity, path)
                        true
                    }

                    R.id.makePrivate -> {
                        if (PreferenceStore.getPin(adapter.context) == "") {
                            MediaUtilsKt.showPinDialog(adapter.context, path, adapter.deleteListener)
                        } else {
                            MediaUtilsKt.copyToPrivateStorage(
                                adapter.context,
                                path,
                                adapter.deleteListener
                            )
                        }
                        true
                    }

                    R.id.extract -> {
                        MediaUtilsKt.showAudioChooser(adapter.context, File(path))
                        true
                    }

                    R.id.trim -> {
                        val targetDir = File(
                            "/storage/emulated/0/Download/${adapter.context.packageName}/${adapter.context.packageName}_Trimmed/"
                        )

                        if (!targetDir.exists()) {
                            targetDir.mkdir()
                        }

                        MediaUtilsKt.trimVideo(
                            adapter.context as Activity,
                            path,
                            "${targetDir.absolutePath}/",
                            MediaUtilsKt.getFileExtension(path)
                        )
                        true
                    }

                    else -> false
                }
            }

            // Same as types 0 and 1.
            2 -> {
                adapter as FileListAdapter
                path as String
                return when (item?.itemId) {
                    R.id.delete -> {
                        adapter.deleteListener.deliver(path)
                        true
                    }

                    R.id.share -> {
                        MediaUtilsKt.shareFile(adapter.context as Activity, path)
                        true
                    }

                    R.id.makePrivate -> {
                        if (PreferenceStore.getPin(adapter.context) == "") {
                            MediaUtilsKt.showPinDialog(adapter.context, path, adapter.deleteListener)
                        } else {
                            MediaUtilsKt.copyToPrivateStorage(
                                adapter.context,
                                path,
                                adapter.deleteListener
                            )
                        }
                        true
                    }

                    R.id.extract -> {
                        MediaUtilsKt.showAudioChooser(adapter.context, File(path))
                        true
                    }

                    R.id.trim -> {
                        val targetDir = File(
                            "/storage/emulated/0/Download/${adapter.context.packageName}/${adapter.context.packageName}_Trimmed/"
                        )

                        if (!targetDir.exists()) {
                            targetDir.mkdir()
                        }

                        MediaUtilsKt.trimVideo(
                            adapter.context as Activity,
                            path,
                            "${targetDir.absolutePath}/",
                            MediaUtilsKt.getFileExtension(path)
                        )
                        true
                    }

                    else -> false
                }
            }

            // Playlist card menu: path holds the card's PlaylistEntity, and adapter.listener
            // receives the edit and delete requests.
            3 -> {
                adapter as PlaylistAdapter
                path as PlaylistEntity
                return when (item?.itemId) {
                    R.id.addTracks -> {
                        // with makes adapter.context the receiver, so startActivity and the `this`
                        // passed to the Intent both refer to that context.
                        with(adapter.context) {
                            startActivity(
                                Intent(this, AddPlaylistTracks::class.java).also {
                                    // AddPlaylistTracks receives the playlist's id under
                                    // "primaryKey" and its video flag under "isVideo". Renaming
                                    // either key needs the same change where the extras are read.
                                    it.putExtra("primaryKey", path.playlistId)
                                    it.putExtra("isVideo", path.isVideo)
                                }
                            )
                        }

                        true
                    }

                    // adapter.listener must implement PlaylistActionListener. The handler only
                    // forwards the entity, so the listener does the editing and deleting.
                    R.id.editPlaylist -> {
                        (adapter.listener as PlaylistActionListener).onPlaylistEdit(path)
                        true
                    }

                    R.id.deletePlaylist -> {
                        (adapter.listener as PlaylistActionListener).onPlaylistDelete(path)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            4 -> {
                adapter as PlaylistAdapter
                path as PlaylistItem
                return when (item?.itemId) {
                    // Track menu: path is a PlaylistItem, and its path field names the file that
                    // gets shared.
                    R.id.share -> {
                        MediaUtilsKt.shareFile(adapter.context as Activity, path.path)
                        true
                    }

                    R.id.delete -> {
                        // This branch requires the adapter's listener to be the
                        // SinglePlaylistTracks screen, because that screen's lifecycleScope runs
                        // the delete.
                        val host = adapter.listener as SinglePlaylistTracks

                        // Launched in the host's lifecycleScope, so the work is cancelled if that
                        // screen is destroyed first. The click returns true at once without
                        // waiting for it.
                        host.lifecycleScope.launch {
                            app.singleplaylist.CollectTracksCoroutine(host, path.path).run()
                        }
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            else -> {
                // Any type other than 0 to 4 falls back to the file-list actions.
                adapter as FileListAdapter
                path as String
                return when (item?.itemId) {
                    R.id.delete -> {
                        adapter.deleteListener.deliver(path)
                        true
                    }

                    R.id.share -> {
                        MediaUtilsKt.shareFile(adapter.context as Activity, path)
                        true
                    }

                    R.id.makePrivate -> {
                        if (PreferenceStore.getPin(adapter.context) == "") {
                            MediaUtilsKt.showPinDialog(adapter.context, path, adapter.deleteListener)
                        } else {
                            MediaUtilsKt.copyToPrivateStorage(
                                adapter.context,
                                path,
                                adapter.deleteListener
                            )
                        }
                        true
                    }

                    R.id.extract -> {
                        MediaUtilsKt.showAudioChooser(adapter.context, File(path))
                        true
                    }

                    R.id.trim -> {
                        val targetDir = File(
                            "/storage/emulated/0/Download/${adapter.context.packageName}/${adapter.context.packageName}_Trimmed/"
                        )

                        if (!targetDir.exists()) {
                            targetDir.mkdir()
                        }

                        MediaUtilsKt.trimVideo(
                            adapter.context as Activity,
                            path,
                            "${targetDir.absolutePath}/",
                            MediaUtilsKt.getFileExtension(path)
                        )
                        true
                    }

                    else -> false
                }
            }
        }
    }
}
