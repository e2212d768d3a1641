/*
 * Asks the owner's data source to open the stored URI when run.
 */
package app.intent

import android.net.Uri

class OpenUriCoroutine(
    private val owner: IntentHandler,
    private val uri: Uri,
) {
    suspend fun run() {
      owner.dataSource.openUri(uri)
    }
}
