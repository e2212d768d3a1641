/*
 * Copies a file into destDir under its own name, then runs PathCallbackTask on the main thread
 * with the source path; FileCopier wraps this as a coroutine launch block.
 */
package app.convert

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyFile(path: String, destDir: File, pathCallback: PathCallback) {
    // use closes both streams even when the copy throws; the exception then propagates and the
    // callback is skipped.
    File(path).inputStream().use { input ->
        File(destDir.absolutePath + "/" + File(path).name).outputStream().use { output ->
            input.copyTo(output, DEFAULT_BUFFER_SIZE)
        }
    }
    // Runs only after both streams are closed.
    withContext(Dispatchers.Main) { PathCallbackTask(pathCallback, path, null).invokeSuspend(Unit) }
}

/** The launch block MediaUtilsKt.copyToPrivateStorage builds: runs copyFile. */
class FileCopier(
    private val path: String,
    private val destDir: File,
    private val pathCallback: PathCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = copyFile(path, destDir, pathCallback)
}
