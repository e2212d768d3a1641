/*
 * Performs a single write for one PlaylistEntity inside a database transaction. Kind 0 inserts it
 * through the DAO's insert adapter, and any other kind deletes the row matching its playlistId.
 * call delegates to execute and returns Unit.
 */
package playlists;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

public final class PlaylistWriter implements Callable {
    public final int kind;
    public final PlaylistEntity entity;
    public final PlaylistDao dao;

    public PlaylistWriter(PlaylistDao dao, PlaylistEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    public final Unit execute() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                // The write commits only if setTransactionSuccessful is reached; an exception ends
                // the transaction and rolls it back.
                database.beginTransaction();
                try {
                    this.dao.insertAdapter.insert(this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    PlaylistDao dao = this.dao;
                    SharedSQLiteStatement deleteStatement = dao.deleteStatement;
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    try {
                        PlaylistEntity entity = this.entity;
                        Integer num = entity.playlistId;
                        // A null playlistId binds NULL, which matches no row, so nothing is
                        // deleted.
                        if (num == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, num.intValue());
                        }
                        statement.executeUpdateDelete();
                    } finally {
                        // The shared statement is returned in this inner finally, before the
                        // transaction ends, even when the delete throws.
                        deleteStatement.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Both branches call execute, which chooses between insert and delete itself.
        switch (this.kind) {
            case 0:
                return execute();

            default:
                return execute();
        }
    }
}
