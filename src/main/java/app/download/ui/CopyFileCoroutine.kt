/*
 * Copies a downloaded file into a directory in the caller's coroutine context, then switches to
 * the main thread to run DeleteDownloadedFileTask for the same list position and path.
 */
package app.download.ui

import app.menu.DownloadListAdapter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyFileCoroutine(
    private val position: Int,
    private val source: DownloadListAdapter,
    private val directory: File,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Run as a launch block (MakePrivateMenuListener).
    override suspend fun invoke(scope: CoroutineScope) = run()

    // Copies the file at [path] into [directory], then continues on the main thread.
    suspend fun run() {
        // The copy keeps the source file's name, overwrites any existing file of that name, and
        // use closes both streams even if copying throws.
        FileInputStream(File(path)).use { input ->
            FileOutputStream(File("${directory.absolutePath}/${File(path).name}")).use { output ->
                input.copyTo(output)
            }
        }
        // This step is reached only after a successful copy, because any IO exception propagates
        // out first.
        withContext(Dispatchers.Main) {
            DeleteDownloadedFileTask(position, source, directory, path, null).invokeSuspend(Unit)
        }
    }
}
