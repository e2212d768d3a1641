/*
 * Loads one item for the stored request through the owner's repository.
 */
package app.sync

import app.request.ItemRequest

class LoadItemCoroutine(
    private val owner: SyncManager,
    private val request: ItemRequest,
) {
    suspend fun run(): Any? = owner.repository.loadItem(request)
}
