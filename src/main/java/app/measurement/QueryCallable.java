package app.measurement;

import java.util.concurrent.Callable;

import playlists.PlaylistDao;
import app.measurement.f1_2;
import app.measurement.i_2;
import app.measurement.j3_2;

/**
 * Callable whose action is chosen by mode. Modes 0 and 2 call f0, modes 1 and 3 call K, and any
 * other value runs the playlist update.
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
            case 0:
                {
                    f1_2 holder = (f1_2) sourceValue;
                    // Z runs before the store is fetched, in every lookup mode.
                    holder.L.Z();
                    i_2 store = holder.L.N;
                    j3_2.x(store);
                    return store.f0(keyText, valueText, (String) extraValue);
                }
            case 1:
                {
                    f1_2 holder = (f1_2) sourceValue;
                    holder.L.Z();
                    i_2 store = holder.L.N;
                    j3_2.x(store);
                    return store.K(keyText, valueText, (String) extraValue);
                }
            case 2:
                {
                    f1_2 holder = (f1_2) sourceValue;
                    holder.L.Z();
                    i_2 store = holder.L.N;
                    j3_2.x(store);
                    return store.f0(keyText, valueText, (String) extraValue);
                }
            case 3:
                {
                    String extraText = (String) extraValue;
                    f1_2 holder = (f1_2) sourceValue;
                    holder.L.Z();
                    i_2 store = holder.L.N;
                    j3_2.x(store);
                    return store.K(keyText, valueText, extraText);
                }
            default:
                {
                    // Binds the arguments and runs the update statement inside a transaction.
                    PlaylistDao playlistDao = (PlaylistDao) sourceValue;
                    String keyArgument = keyText;
                    String valueArgument = valueText;
                    m.d_2 statementHolder = playlistDao.updateInfoStatement;
                    g2.j_2 statement = statementHolder.c();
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
                            return bg.k_2.a;
                        } finally {
                            playlistDao.database.j();
                        }
                    } finally {
                        // The statement is handed back to its holder even when starting the
                        // transaction fails.
                        statementHolder.f(statement);
                    }
                }
        }
    }
}
