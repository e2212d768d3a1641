package app.ui.list

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.convert.MediaUtilsKt
import app.convert.PathCallback
import app.download.model.DownloadedFileData
import app.menu.FileListAdapter
import com.pelnevik.video.downloader.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layouts.FileListBinding
import android.os.Bundle

/**
 * Downloads screen, downloaded videos tab: the .mp4 files of Download/<package>/<package>_Videos,
 * newest first, in FileListAdapter mode 0 (row plays, menu icon opens the file menu). The list is
 * built when the view is made, reloaded after a delete, after the delete request 1000 succeeds
 * and on every return to the screen (downloads finish while it is away).
 */
class ListFragment : Fragment(), PathCallback {

    lateinit var binding: FileListBinding
    lateinit var adapter: FileListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FileListBinding.bind(inflater.inflate(R.layout.fragment_downloaded_videos, container, false))
        // The setup runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed before the adapter is built.
        viewLifecycleOwner.lifecycleScope.launch { SetupListCoroutine(this@ListFragment).run() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes before the setup above has built the adapter.
        if (::adapter.isInitialized && view != null) {
            viewLifecycleOwner.lifecycleScope.launch { ShowListCoroutine(this@ListFragment).run() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the MediaStore delete request (1000) with RESULT_OK reloads the list.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && ::adapter.isInitialized && view != null) {
            viewLifecycleOwner.lifecycleScope.launch { RefreshListCoroutine(this@ListFragment).run() }
        }
    }

    // Delete from the file menu, and the original of a file made private. A file the app cannot
    // delete itself goes through the MediaStore, which may first ask the user (request 1000).
    override fun deliver(value: String) {
        // delete() returns false both for a missing file and for one the app may not remove; both
        // cases fall back to the MediaStore.
        if (!File(value).delete()) {
            MediaUtilsKt.deleteMediaFile(requireActivity(), value)
        }
        // This reload starts at once. When the MediaStore first asks the user, the file stays
        // listed until request 1000 returns OK and reloads again.
        viewLifecycleOwner.lifecycleScope.launch { LoadListCoroutine(this@ListFragment).run() }
    }

    companion object {
        // Read (without effect) by DismissClickListener action 2.
        const val position = 0

        /**
         * The downloaded videos, read on the IO dispatcher; files whose duration reads as "0" are left out.
         * The row's duration is in milliseconds: FileListAdapter mode 0 formats it (formatDuration).
         */
        suspend fun loadList(fragment: ListFragment): ArrayList<DownloadedFileData> = withContext(Dispatchers.IO) {
            val list = ArrayList<DownloadedFileData>()
            // A detached fragment gets an empty list instead of a crash.
            val context = fragment.context ?: return@withContext list
            val dir = File("/storage/emulated/0/Download/" + context.packageName + "/" + context.packageName + "_Videos/")
            // walk() also descends into subfolders. The suffix check is case-sensitive, so ".MP4"
            // files are skipped.
            dir.walk().filter { it.isFile && it.name.endsWith(".mp4") }.forEach { file ->
                val duration = durationMillis(file.path)
                if (duration != "0") {
                    list.add(DownloadedFileData(file, duration, MediaUtilsKt.formatFileSize(context, file.length())))
                }
            }
            // The sort is stable, so files with equal modification times keep their walk order.
            list.sortByDescending { it.path.lastModified() }
            list
        }

        /** METADATA_KEY_DURATION read through the file's descriptor, or "0" when it can't be read. */
        private fun durationMillis(path: String): String {
            val retriever = MediaMetadataRetriever()
            return try {
                // The descriptor must stay open until extractMetadata returns, so use wraps both
                // calls.
                FileInputStream(path).use {
                    retriever.setDataSource(it.fd)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
                }
            } catch (e: IOException) {
                "0"
            } catch (e: RuntimeException) {
                "0"
            } finally {
                // This runs even when setDataSource throws, so no retriever is leaked for an
                // unreadable file.
                retriever.release()
            }
        }
    }
}
