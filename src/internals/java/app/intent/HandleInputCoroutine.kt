/*
 * Passes the stored input event and URI to the owner's data source when run.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

class HandleInputCoroutine(
    private val owner: IntentHandler,
    private val uri: Uri,
    private val event: InputEvent,
) {
    suspend fun run() {
      owner.dataSource.handleInput(uri, event)
    }
}
