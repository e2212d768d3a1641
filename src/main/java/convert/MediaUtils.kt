// The media helpers of app.convert.MediaUtilsKt (Java statics) as the Kotlin extensions ClickDispatcher calls.
package convert

import android.app.Activity
import android.content.Context
import app.convert.MediaUtilsKt
import java.io.File

fun Context.playMedia(path: String) = MediaUtilsKt.playMedia(this, path)

fun Context.showAudioChooser(file: File) = MediaUtilsKt.showAudioChooser(this, file)

fun Activity.trimVideo(path: String, outPutPath: String, outputName: String) =
    MediaUtilsKt.trimVideo(this, path, outPutPath, outputName)

fun getFileExtension(filePath: String): String = MediaUtilsKt.getFileExtension(filePath)
