package app.measurement;

import java.util.concurrent.Callable;

import playlists.PlaylistDao;
import playlists.PlaylistUpdateStatements;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Callable whose action is chosen by mode. Modes 0 to 3 were measurement-store lookups of the
 * Firebase SDK (not part of this build, cut); any other value runs the playlist update.
 */
public final class QueryCallable implements Callable {
    public final int mode;
    public final String key, value;
    public final Object extra, source;

    public QueryCallable(Object source, String key, String value, Object extra, int mode) {
        this.mode = mode;
        this.key = key;
        this.value = value;
        this.extra = extra;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (mode) {
            default:
                {
                    // Binds the arguments and runs the update statement inside a transaction.
                    PlaylistDao playlistDao = (PlaylistDao) source;
                    PlaylistUpdateStatements statementHolder = playlistDao.updateInfoStatement;
                    SupportSQLiteStatement statement = statementHolder.acquire();
                    // Null arguments are bound as SQL NULL at parameters 1 to 3 instead of being
                    // passed to bindString or bindLong.
                    if (key == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, key);
                    }
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, value);
                    }
                    Integer num = (Integer) extra;
                    if (num == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, num.intValue());
                    }
                    try {
                        playlistDao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // setTransactionSuccessful runs only after the statement succeeds;
                            // endTransaction always ends the transaction, so a failure ends it
                            // without setTransactionSuccessful having run.
                            playlistDao.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            playlistDao.database.endTransaction();
                        }
                    } finally {
                        // The statement is handed back to its holder even when starting the
                        // transaction fails.
                        statementHolder.release(statement);
                    }
                }
        }
    }
}
