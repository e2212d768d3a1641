/*
 * Downloads a video stored as numbered fragments and appends them, in order, to one file named
 * fileName plus number plus ".mp4" in directory. It first counts the fragments with HEAD probes,
 * then fetches each from the index held in the shared videoDownloadProgress counter, holding each
 * fragment in memory before appending it. After each fragment it advances the counter and runs
 * ProgressUpdateTask on the main thread. Cancelling the scope deletes the file, and the
 * ChunkDownloader class wraps all this as a coroutine launch block.
 */
package app.convert

import android.content.Context
import android.util.Log
import com.pelnevik.video.downloader.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.channels.Channels
import app.convert.MediaUtilsKt.fragmentLabel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun downloadChunk(
    videoUrl: String,
    videoDownloadProgress: Ref.LongRef,
    directory: File,
    fileName: String,
    number: Int,
    progressBarHolder: Ref.ObjectRef<Any>,
    percentageHolder: Ref.ObjectRef<Any>,
    context: Context,
    scope: CoroutineScope
) {
    // Count the fragments by probing with HEAD requests until one is missing or fails
    var urlNum: Long = 0
    // urlNum ends as the number of consecutive indices from 0 that answer 200; for example, if
    // indices 0 to 4 answer and index 5 returns 404, urlNum is 5.
    while (true) {
        try {
            val connection = URL(fragmentLabel(videoUrl, urlNum)).openConnection() as HttpURLConnection
            connection.setRequestMethod("HEAD")
            connection.connect()
            if (connection.getResponseCode() != 200) {
                break
            }
            urlNum++
        } catch (e: IOException) {
            break
        }
    }
    Log.d("ChunkDownloader", urlNum.toString())
    // Logs the percent done; with 2 of 5 fragments in, 2.0 / 5.0 * 100 gives 40.
    Log.d("ChunkDownloader", (((videoDownloadProgress.element.toDouble() / urlNum.toDouble()) * 100.0).toInt()).toString())
    // Starts from the counter's current value, so a counter above zero skips that many leading
    // fragments.
    var downloadUrl = fragmentLabel(videoUrl, videoDownloadProgress.element)
    // Reports progress once before the first fetch, on the main thread.
    withContext(Dispatchers.Main) { ProgressUpdateTask(progressBarHolder, videoDownloadProgress, urlNum, percentageHolder, null).invokeSuspend(Unit) }
    while (true) {
        // A fresh buffer per fragment keeps each fragment's bytes separate, so only complete
        // fragments are appended.
        val byteArrayOutputStream = ByteArrayOutputStream()
        var inputStream: InputStream? = null
        try {
            val connect = URL(downloadUrl).openConnection()
            if (connect != null) {
                inputStream = connect.getInputStream()
                val source = Channels.newChannel(inputStream)
                val target = Channels.newChannel(byteArrayOutputStream)
                // Copies in 1024-byte reads and checks scope.isActive before each one, so
                // cancellation is noticed between reads.
                while (true) {
                    val isActive: Boolean = scope.isActive
                    // On cancellation the output file is deleted, dropping every fragment already
                    // appended, and the method returns without reporting progress or completion.
                    if (isActive == false) {
                        source.close()
                        inputStream.close()
                        byteArrayOutputStream.close()
                        val file = File(directory, fileName + number + ".mp4")
                        if (file.exists()) {
                            file.delete()
                        }
                        return
                    }
                    val buffer = ByteBuffer.allocateDirect(1024)
                    if (source.read(buffer) == -1) {
                        break
                    }
                    // flip limits the buffer to the bytes just read so the write sends only those.
                    buffer.flip()
                    target.write(buffer)
                }
                // Append mode places each fragment after the earlier ones; the file is opened and
                // closed once per fragment.
                FileOutputStream(File(directory, fileName + number + ".mp4"), true).apply {
                    write(byteArrayOutputStream.toByteArray())
                    close()
                }
                // Advanced only after the write, so the counter equals the fragments in the file
                // and is also the next index to fetch.
                videoDownloadProgress.element++
                Log.i("devTest", "downloaded chunk " + videoDownloadProgress.element + ": " + downloadUrl)
                source.close()
                inputStream.close()
                byteArrayOutputStream.close()
            }
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            runCatching { inputStream?.close() }
            // The loop ends only through an I/O error, normally the request past the last
            // fragment, which is treated as completion. One before every counted fragment is in
            // drops the partial file, as the close button does, and says to try again later.
            if (videoDownloadProgress.element < urlNum) {
                File(directory, fileName + number + ".mp4").delete()
                withContext(Dispatchers.Main) {
                    MediaUtilsKt.chunkDialog?.dismiss()
                    MediaUtilsKt.showToast(context, context.getString(R.string.tryAgainlater))
                }
                return
            }
            // With urlNum 5, the failing request for index 5 finds the counter at 5, so
            // DownloadFinishTask runs on the main thread.
            withContext(Dispatchers.Main) { DownloadFinishTask(context, directory, fileName, number, null).invokeSuspend(Unit) }
            return
        }
        Log.d(
            "dfgsdgds",
            (((videoDownloadProgress.element.toDouble() / urlNum.toDouble()) * 100.0).toInt().toString())
        )
        // The next URL is built from the updated counter.
        downloadUrl = fragmentLabel(videoUrl, videoDownloadProgress.element)
        withContext(Dispatchers.Main) { ProgressUpdateTask(progressBarHolder, videoDownloadProgress, urlNum, percentageHolder, null).invokeSuspend(Unit) }
    }
}

/** The launch block MediaUtilsKt.showChunkDownloadDialog builds: runs downloadChunk in the launched scope. */
class ChunkDownloader(
    private val videoUrl: String,
    private val videoDownloadProgress: Ref.LongRef,
    private val directory: File,
    private val fileName: String,
    private val number: Int,
    private val progressBarHolder: Ref.ObjectRef<Any>,
    private val percentageHolder: Ref.ObjectRef<Any>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passing the launched scope ties downloadChunk's isActive checks to that coroutine's
     * cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        downloadChunk(videoUrl, videoDownloadProgress, directory, fileName, number, progressBarHolder, percentageHolder, context, scope)
}
