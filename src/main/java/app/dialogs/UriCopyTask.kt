/*
 * For mode 0, invoking copies the content behind a Uri into a file named fileName in the host
 * fragment's temp.statuses external folder and returns Unit; any other mode returns null. The
 * untyped constructor arguments are cast inside invoke.
 */
package app.dialogs

import android.net.Uri
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class UriCopyTask(private val host: Any,
				  private val uri: Any,
				  private val fileName: Any,
				  private val mode: Int): Function0<Any?> {
	override fun invoke(): Any? {
		return when(mode){
			0 -> {
				// Copies the content behind the uri into the app's temporary statuses folder
				val context = (host as ImageStatusFragment).context
				val inputStream: InputStream? = context?.contentResolver?.openInputStream(uri as Uri)
				val statusesDir = context?.getExternalFilesDir("temp.statuses/")
				if (inputStream!= null && statusesDir!= null) {
					val file = File("$statusesDir/${fileName as String}")
					val outputStream= FileOutputStream(file)
					val input = BufferedInputStream(inputStream)
					val output = BufferedOutputStream(outputStream)
					try {
						val bufferBytes = ByteArray(1024)
						var size = input.read(bufferBytes)
						// Copies in chunks of up to 1024 bytes until read returns -1 at end of
						// stream.
						while (size > 0) {
							output.write(bufferBytes, 0, size)
							output.flush()
							size = input.read(bufferBytes)
						}
					} finally {
						output.close()
						outputStream.close()
						inputStream.close()
					}
				} else {
					// Reached when either the stream or the folder is missing; this closes the
					// stream if it was opened, and nothing is written.
					inputStream?.close()
				}
				Unit
			}
			// Other modes were OkHttp certificate-chain code merged into this class; the app uses only 0.
			else -> null
		}
	}

}
