// Hands on to androidx.room.CoroutinesRoom.execute: runs the callable in a transaction off the main thread.
package storage

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object Transactions {
    suspend fun <R> execute(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, callable)
}
