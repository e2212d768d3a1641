// Hands on to androidx.room.CoroutinesRoom.execute: the suspend writes of PlaylistDao as Room
// generates them (each runs its callable in a transaction off the main thread).
package playlists

import androidx.room.CoroutinesRoom

/** Deletes the playlist's row (PlaylistWriter kind 1). */
suspend fun PlaylistDao.delete(entity: PlaylistEntity) {
    // true marks the write as a transaction; kind 1 makes PlaylistWriter delete.
    CoroutinesRoom.execute(database, true, PlaylistWriter(this, entity, 1))
}

/** UPDATE playlists SET list = ? WHERE id = ? (MultiTaskCallable kind 0). */
suspend fun PlaylistDao.update(list: java.util.ArrayList<*>?, id: Int?) {
    // A null list or null id is passed through to the bound statement unchanged.
    CoroutinesRoom.execute(database, true, MultiTaskCallable(this, list, id, 0))
}
