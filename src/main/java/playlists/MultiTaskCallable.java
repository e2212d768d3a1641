/*
 * Writes a playlist's item list back to the database as JSON. It runs as a Callable, and the task
 * is chosen by kind; kind 0 expects target to be a PlaylistDao, source an ArrayList of
 * PlaylistItem and extra the Integer playlist id. It borrows the DAO's shared update-list
 * statement and binds the JSON and the id. It runs the update inside a database transaction and
 * releases the statement afterwards, even when the update throws.
 */
package playlists;





import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;





import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.gson.Gson;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;



import androidx.sqlite.db.SupportSQLiteStatement;

import typeconverters.PlaylistConverters;

public final class MultiTaskCallable implements Callable {
    /**
     * Chooses the task in call(); only 0 does work.
     */
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object extra;

    // Constructor principal
    public MultiTaskCallable(Object target, Object source, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    // Constructor sobrecargado con otro orden de argumentos
    public MultiTaskCallable(Object source, Object extra, Object target, int kind, int unused) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
        this.target = target;
    }

    // Cada valor de kind ejecuta una tarea distinta con target, source y extra
    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0: {
                // The casts throw ClassCastException if target, source or extra hold other types
                // than kind 0 expects.
                PlaylistDao playlistDao = (PlaylistDao) target;
                // The statement is shared and must go back through release; the outer finally
                // returns it even if the transaction fails.
                SupportSQLiteStatement statement = playlistDao.updateListStatement.acquire();
                PlaylistConverters converters = playlistDao.converters;
                ArrayList<PlaylistItem> items = (ArrayList) source;
                converters.getClass();
                Intrinsics.checkNotNullParameter(items, "items");
                // Gson serializes the list reflectively into a JSON array of objects with path,
                // duration and size; a null list is rejected just before.
                String json = new Gson().toJson(items);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // Index 1 is the list placeholder and index 2 the id placeholder of "UPDATE
                // playlists SET list = ? WHERE id = ?".
                statement.bindString(1, json);
                Integer num = (Integer) extra;
                // A null id binds NULL, and in SQL "id = NULL" matches no row, so the update
                // changes nothing.
                if (num == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, num.intValue());
                }
                try {
                    ((PlaylistDao) target).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((PlaylistDao) target).database.setTransactionSuccessful();
                    } finally {
                        ((PlaylistDao) target).database.endTransaction();
                    }
                } finally {
                    playlistDao.updateListStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            default:
                // Kinds 1 and up were AdMob signal, UMP consent and measurement tasks that came along
                // with the SDKs; they are not part of this build, so only kind 0 (the app's) is left.
                throw new IllegalArgumentException("Unknown task kind " + kind);
        }
    }
}
