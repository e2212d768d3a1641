/*
 * Gives access to the playlists table through Room. It holds the database, an insert adapter,
 * three shared statements (delete, update list, update name and thumbnail) and a JSON converter.
 * PlaylistWriter and MultiTaskCallable use these fields for writes. The read methods return Flows
 * that re-run a PlaylistQuery whenever Room sees the playlists table change.
 */
package playlists;

import adapters.EntityInserter;

import com.pelnevik.video.downloader.playlists.db.DBPlaylist;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

import typeconverters.PlaylistConverters;

public final class PlaylistDao {
    public final RoomDatabase database;
    public final EntityInserter insertAdapter;
    public final PlaylistUpdateStatements deleteStatement;
    public final PlaylistUpdateStatements updateListStatement;
    public final PlaylistUpdateStatements updateInfoStatement;
    public final PlaylistConverters converters = new PlaylistConverters();

    public PlaylistDao(DBPlaylist database) {
        this.database = database;
        this.insertAdapter = new EntityInserter(this, database, 7);
        // The one-argument constructor gives kind 0, the DELETE by id; kinds 1 and 2 select the
        // list update and the name/thumbnail update.
        this.deleteStatement = new PlaylistUpdateStatements(database);
        this.updateListStatement = new PlaylistUpdateStatements(database, 1);
        this.updateInfoStatement = new PlaylistUpdateStatements(database, 2);
    }

    /**
     * Emits the first matching row as a PlaylistEntity, or null when no row has that id, and emits
     * again after each change to the table.
     */
    public final Flow observePlaylist(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE id = ?", 1);
        query.bindLong(1, id);
        // These are the tables Room's invalidation tracker watches to decide when to re-run the
        // query.
        String[] tableNames = {"playlists"};
        PlaylistQuery callable = new PlaylistQuery(this, query, 1);
        // The false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    /** The audio playlists (isVideo = 0), emitted again whenever the playlists table changes. */
    public final Flow getAudioPlaylists() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE isVideo = ?", 1);
        query.bindLong(1, 0);
        String[] tableNames = {"playlists"};
        PlaylistQuery callable = new PlaylistQuery(this, query, 0);
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }
}
