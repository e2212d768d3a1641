package app.measurement;

import java.util.concurrent.Callable;

import playlists.PlaylistDao;
import playlists.PlaylistUpdateStatements;
import kotlin.Unit;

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
        int i = mode;
        Object extraValue = extra;
        String valueText = value;
        String keyText = key;
        Object sourceValue = source;
        switch (i) {
            default:
                {
                    // Binds the arguments and runs the update statement inside a transaction.
                    PlaylistDao playlistDao = (PlaylistDao) sourceValue;
                    String keyArgument = keyText;
                    String valueArgument = valueText;
                    PlaylistUpdateStatements statementHolder = playlistDao.updateInfoStatement;
                    sqlitesupport.CompiledStatement statement = statementHolder.acquire();
                    // Null arguments are bound as SQL NULL at parameters 1 to 3 instead of being
                    // passed to p or Q.
                    if (keyArgument == null) {
                        statement.z(1);
                    } else {
                        statement.p(1, keyArgument);
                    }
                    if (valueArgument == null) {
                        statement.z(2);
                    } else {
                        statement.p(2, valueArgument);
                    }
                    Integer num = (Integer) extraValue;
                    if (num == null) {
                        statement.z(3);
                    } else {
                        statement.Q(3, num.intValue());
                    }
                    try {
                        playlistDao.database.c();
                        try {
                            statement.u();
                            // m runs only after the statement succeeds; j always ends the
                            // transaction, so a failure ends it without m having run.
                            playlistDao.database.m();
                            return Unit.INSTANCE;
                        } finally {
                            playlistDao.database.j();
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
