/*
 * Supplies the SQL for the DAO's three shared write statements, chosen by kind. Room compiles each
 * statement once and lends it through acquire and release.
 */
package playlists;

import com.pelnevik.video.downloader.playlists.db.DBPlaylist;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.SharedSQLiteStatement;

public final class PlaylistUpdateStatements extends SharedSQLiteStatement {
    public final int kind;

    public PlaylistUpdateStatements(DBPlaylist database) {
        super(database);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public PlaylistUpdateStatements(DBPlaylist database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Callers bind the placeholders in order: id for 0; list JSON then id for 1; name,
        // thumbnail, then id for the rest.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `playlists` WHERE `id` = ?";

            case 1:
                return "UPDATE playlists SET list = ? WHERE id = ?";

            // Any kind besides 0 and 1 gives this update.
            default:
                return "UPDATE playlists SET playlistName = ?, playlistThumbnail = ? WHERE id = ?";
        }
    }
}
