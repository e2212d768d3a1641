/*
 * Reads playlists rows as a Callable that Room's flows invoke. It runs the bound query through
 * DBUtil, finds the five columns by name and builds a PlaylistEntity per row. The item list is
 * decoded from the JSON in the list column by PlaylistConverters. The cursor is closed after every
 * call, while the query is released only when the object is finalized.
 */
package playlists;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import typeconverters.PlaylistConverters;
import androidx.room.util.DBUtil;

/**
 * Each instance reads rows from the playlists table through one RoomSQLiteQuery; kind picks the shape
 * of the result: 0 gives every row as a list, 1 gives the first row or null, and any other value
 * behaves like 0.
 */
public final class PlaylistQuery implements Callable {
    public final int kind;
    /**
     * The same bound query is reused each time the flow re-runs call, so it is released in
     * finalize instead of after each read.
     */
    public final RoomSQLiteQuery query;
    public final PlaylistDao dao;

    public PlaylistQuery(PlaylistDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Both branches run identical code, so every kind gets the same row-to-entity mapping.
     */
    public final ArrayList queryAll() {
        switch (this.kind) {
            case 0: {
                PlaylistDao dao = this.dao;
                // Runs without copying the cursor and with no cancellation signal.
                Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the query omits a
                    // column; "SELECT *" returns all five.
                    int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
                    int indexThumb = CursorUtil.getColumnIndexOrThrow(cursor, "playlistThumbnail");
                    int indexVideo = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
                    int indexList = CursorUtil.getColumnIndexOrThrow(cursor, "list");
                    // An empty result gives an empty list, never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The isNull checks keep a NULL id as null instead of the 0 that getInt
                        // would give.
                        Integer id = cursor.isNull(indexId) ? null : cursor.getInt(indexId);
                        String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                        String thumbnail = !cursor.isNull(indexThumb) ? cursor.getString(indexThumb) : null;
                        // Any nonzero stored value is true, for example 1; only 0 is false.
                        boolean isVideo = cursor.getInt(indexVideo) != 0;
                        String listJson = cursor.isNull(indexList) ? null : cursor.getString(indexList);
                        // getClass only forces a null check on converters; itemsFromJson itself is
                        // static.
                        dao.converters.getClass();
                        ArrayList items = PlaylistConverters.itemsFromJson(listJson);
                        list.add(new PlaylistEntity(id, name, thumbnail, isVideo, items));
                    }
                    return list;
                } finally {
                    // The finally closes the cursor even when a column lookup or an entity
                    // constructor throws.
                    cursor.close();
                }
            }

            default: {
                PlaylistDao dao = this.dao;
                Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
                try {
                    int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
                    int indexThumb = CursorUtil.getColumnIndexOrThrow(cursor, "playlistThumbnail");
                    int indexVideo = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
                    int indexList = CursorUtil.getColumnIndexOrThrow(cursor, "list");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(indexId) ? null : cursor.getInt(indexId);
                        String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                        String thumbnail = !cursor.isNull(indexThumb) ? cursor.getString(indexThumb) : null;
                        boolean isVideo = cursor.getInt(indexVideo) != 0;
                        String listJson = cursor.isNull(indexList) ? null : cursor.getString(indexList);
                        dao.converters.getClass();
                        ArrayList items = PlaylistConverters.itemsFromJson(listJson);
                        list.add(new PlaylistEntity(id, name, thumbnail, isVideo, items));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryAll();

            case 1: {
                PlaylistDao dao = this.dao;
                Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
                PlaylistEntity playlistEntity = null;
                try {
                    int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
                    int indexThumb = CursorUtil.getColumnIndexOrThrow(cursor, "playlistThumbnail");
                    int indexVideo = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
                    int indexList = CursorUtil.getColumnIndexOrThrow(cursor, "list");
                    // Only the first row is read; further rows are ignored, and an empty result
                    // leaves playlistEntity null.
                    if (cursor.moveToFirst()) {
                        Integer id = cursor.isNull(indexId) ? null : cursor.getInt(indexId);
                        String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                        String thumbnail = !cursor.isNull(indexThumb) ? cursor.getString(indexThumb) : null;
                        boolean isVideo = cursor.getInt(indexVideo) != 0;
                        String listJson = cursor.isNull(indexList) ? null : cursor.getString(indexList);
                        dao.converters.getClass();
                        playlistEntity = new PlaylistEntity(id, name, thumbnail, isVideo, PlaylistConverters.itemsFromJson(listJson));
                    }
                    // The finally closes the cursor before this value reaches the caller.
                    return playlistEntity;
                } finally {
                    cursor.close();
                }
            }

            default:
                // Falls back to queryAll, whose own default branch does the same list mapping as
                // kind 0.
                return queryAll();
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;

            case 1:
                this.query.release();
                return;

            default:
                this.query.release();
                return;
        }
    }
}
