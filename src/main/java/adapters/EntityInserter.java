// Hands on to androidx.room.EntityInsertionAdapter: the insert Room generates for the playlists table
// (kind 7 of the R8-merged class; the only kind the app reaches).
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import playlists.PlaylistDao;
import playlists.PlaylistEntity;

public final class EntityInserter extends EntityInsertionAdapter<PlaylistEntity> {
    public final PlaylistDao dao;
    public final int kind;

    public EntityInserter(PlaylistDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // On a key conflict, OR REPLACE deletes the old row and inserts this one.
        return "INSERT OR REPLACE INTO `playlists` (`id`,`playlistName`,`playlistThumbnail`,`isVideo`,`list`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PlaylistEntity entity) {
        // Bind indexes 1 to 5 follow the column order in createQuery, so changing one means
        // changing the other.
        if (entity.playlistId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.playlistId);
        }
        if (entity.playlistName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.playlistName);
        }
        if (entity.playlistThumbnail == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.playlistThumbnail);
        }
        // Stored as 1 or 0, since SQLite has no boolean type.
        statement.bindLong(4, entity.isVideo ? 1 : 0);
        // The list column holds the items as JSON, as the list update in MultiTaskCallable writes it.
        if (entity.list == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, new Gson().toJson(entity.list));
        }
    }
}
