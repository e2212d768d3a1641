/*
 * Holds one row of the playlists table as an immutable value: an optional id, name, thumbnail, a
 * video/audio flag and the list of items. equals and hashCode both use all five fields, so equal
 * entities hash alike.
 */
package playlists;

import app.util.ObjectMethodHelpers;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistEntity {
    public final Integer playlistId;
    public final String playlistName;
    public final String playlistThumbnail;
    public final boolean isVideo;
    public final ArrayList<PlaylistItem> list;

    public PlaylistEntity(Integer playlistId, String playlistName, String playlistThumbnail, boolean isVideo, ArrayList<PlaylistItem> list) {
        // The name and thumbnail must be non-null, while the id and the list may be null.
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        Intrinsics.checkNotNullParameter(playlistThumbnail, "playlistThumbnail");
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistThumbnail = playlistThumbnail;
        this.isVideo = isVideo;
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistEntity)) {
            return false;
        }
        PlaylistEntity playlistEntity = (PlaylistEntity) obj;

        if (!Intrinsics.areEqual(this.playlistId, playlistEntity.playlistId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.playlistName, playlistEntity.playlistName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.playlistThumbnail, playlistEntity.playlistThumbnail)) {
            return false;
        }

        if (this.isVideo != playlistEntity.isVideo) {
            return false;
        }

        // ArrayList equality compares items in order with PlaylistItem.equals, so the same items
        // in another order are unequal; two null lists are equal.
        return Intrinsics.areEqual(this.list, playlistEntity.list);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain. A null id or list adds 0, isVideo adds 1231 or 1237.
        Integer num = this.playlistId;
        // Fields enter in the order id, name, thumbnail, isVideo, list, the same fields equals
        // checks.
        return (this.list == null ? 0 : this.list.hashCode()) + ((ObjectMethodHelpers.accumulateHash(this.playlistThumbnail, ObjectMethodHelpers.accumulateHash(this.playlistName, (num == null ? 0 : num.hashCode()) * 31, 31), 31) + (this.isVideo ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        // The list prints each item through PlaylistItem.toString.
        return "EntityPlaylist(id=" + this.playlistId + ", playlistName=" + this.playlistName + ", playlistThumbnail=" + this.playlistThumbnail + ", isVideo=" + this.isVideo + ", list=" + this.list + ")";
    }
}
