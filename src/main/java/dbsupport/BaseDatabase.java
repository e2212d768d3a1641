// Hands on to androidx.room.RoomDatabase (c/m/j are the R8 names of its transaction calls).
package dbsupport;

import androidx.room.RoomDatabase;

public abstract class BaseDatabase extends RoomDatabase {
    /** beginTransaction. */
    public final void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful. */
    public final void m() {
        setTransactionSuccessful();
    }

    /** endTransaction. */
    public final void j() {
        endTransaction();
    }
}
