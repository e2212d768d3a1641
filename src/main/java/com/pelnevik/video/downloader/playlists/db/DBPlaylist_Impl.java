/*
 * Room implementation of DBPlaylist. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens the single playlists table and records the identity hash.
 * The SQLite helper itself comes from the configuration's factory. The invalidation tracker
 * watches playlists, and clearAllTables empties it. playlistDao creates one PlaylistDao per
 * database instance, using double-checked locking on a volatile field.
 */
package com.pelnevik.video.downloader.playlists.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import playlists.PlaylistDao;

/**
 * What Room's compiler generates for DBPlaylist (Room.databaseBuilder(...).build() looks this class
 * up by name): the schema of `playlists`, its check on open, and the dao.
 */
public final class DBPlaylist_Impl extends DBPlaylist {
    /**
     * Written to room_master_table on create and passed as both the identity and legacy hash. An
     * existing file's stored value is compared with it on open, so a schema change needs a new
     * hash.
     */
    private static final String IDENTITY_HASH = "5d1c3d5a2f7b9e4c8a0b6f1e2d3c4b5a";

    /**
     * volatile so that the unlocked first read in playlistDao sees a fully built dao published by
     * another thread.
     */
    private volatile PlaylistDao _playlistDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) is the schema version and must equal the version in DBPlaylist's @Database.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id autoincrements. playlistName, playlistThumbnail and isVideo are NOT NULL,
                // list may hold null, and isVideo is stored as an INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `playlistName` TEXT NOT NULL, `playlistThumbnail` TEXT NOT NULL, `isVideo` INTEGER NOT NULL, `list` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single hash row under id 42 even if create runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used when Room falls back to a destructive migration: the table and all its rows
                // go, then each registered callback is told.
                db.execSQL("DROP TABLE IF EXISTS `playlists`");
                // mCallbacks is null when the builder registered no callbacks, hence the check.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised and before callbacks run,
                // since both may use this database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape: for each column, its type, NOT NULL flag and primary-key
                // position. id is the only key, at position 1.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("playlistName", new TableInfo.Column("playlistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("playlistThumbnail", new TableInfo.Column("playlistThumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("list", new TableInfo.Column("list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty foreign-key and index sets mean any index found on the file also fails the
                // check.
                TableInfo expected = new TableInfo("playlists", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "playlists");
                // Any difference, such as a missing column or list turned NOT NULL, fails with
                // both shapes in the message, and Room raises it as an error on open.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlists(playlists.PlaylistEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from config.name. A null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, and only playlists is tracked, so its observers are
        // notified after writes to it.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "playlists");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `playlists`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint and VACUUM run in finally, after the transaction ends, even if DELETE
            // failed. VACUUM is skipped while an outer transaction is still open, since SQLite
            // rejects it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The dao needs no type converters.
        converters.put(PlaylistDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public PlaylistDao playlistDao() {
        // Fast path with no lock once the dao exists.
        if (_playlistDao != null) {
            return _playlistDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two racing threads create only one dao.
            if (_playlistDao == null) {
                _playlistDao = new PlaylistDao(this);
            }
            return _playlistDao;
        }
    }
}
