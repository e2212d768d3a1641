/*
 * Describes one media entry of a playlist by path, duration and size, all kept as strings. A
 * playlist stores its items as JSON in its list column. Equality and hashing cover all three
 * fields.
 */
package playlists;

import app.util.ObjectMethodHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clase que representa un ítem dentro de una playlist.
 */
public final class PlaylistItem {
    public final String path;
    public final String duration;
    public final String size;

    public PlaylistItem(String path, String duration, String size) {
        // Only path may be null.
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(size, "size");
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof PlaylistItem) {
            PlaylistItem playlistItem = (PlaylistItem) obj;

            // Path is compared first; a mismatch returns false without checking duration or size.
            if (Intrinsics.areEqual(this.path, playlistItem.path)) {

                if (!Intrinsics.areEqual(this.duration, playlistItem.duration)) {
                    return false;
                }
                return Intrinsics.areEqual(this.size, playlistItem.size);
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // A null path, which the constructor accepts, adds 0.
        return this.size.hashCode() + ObjectMethodHelpers.accumulateHash(this.duration, (this.path == null ? 0 : this.path.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Items(path=");
        sb.append(this.path);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", size=");
        return ObjectMethodHelpers.appendAndBuild(sb, this.size, ')');
    }
}
