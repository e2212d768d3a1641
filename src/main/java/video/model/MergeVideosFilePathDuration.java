/*
 * Immutable value holder pairing a duration string with a path string, compared, hashed and
 * printed by both.
 */
package video.model;

import kotlin.jvm.internal.Intrinsics;

public final class MergeVideosFilePathDuration {
    public final String duration;
    public final String path;

    public MergeVideosFilePathDuration(String duration, String path) {
        this.duration = duration;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MergeVideosFilePathDuration)) {
            return false;
        }
        MergeVideosFilePathDuration other = (MergeVideosFilePathDuration) obj;
        if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        }
        if (Intrinsics.areEqual(this.path, other.path)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so a null duration or path, which the constructor accepts,
        // makes this throw NullPointerException while equals still works.
        return (this.duration.hashCode() * 31) + this.path.hashCode();
    }

    @Override
    public final String toString() {
        return "MergeVideosFilePathDuration(duration=" + this.duration + ", path=" + this.path + ')';
    }
}
