/*
 * Immutable value holder for three strings, a directory id, a directory name and one video path,
 * with equality, hash and text over all three.
 */
package video.model;

import kotlin.jvm.internal.Intrinsics;

public final class MergeVideosDirNameId {
    public final String dirId;
    public final String dirName;
    public final String firstVideoPath;

    /**
     * No argument is null-checked here.
     */
    public MergeVideosDirNameId(String dirId, String dirName, String firstVideoPath) {
        this.dirId = dirId;
        this.dirName = dirName;
        this.firstVideoPath = firstVideoPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MergeVideosDirNameId)) {
            return false;
        }
        MergeVideosDirNameId other = (MergeVideosDirNameId) obj;
        if (!Intrinsics.areEqual(this.dirId, other.dirId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dirName, other.dirName)) {
            return false;
        }
        if (Intrinsics.areEqual(this.firstVideoPath, other.firstVideoPath)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares through the null-tolerant Intrinsics.areEqual, this calls
        // hashCode on every field, so any null field makes it throw NullPointerException.
        return (((this.dirId.hashCode() * 31) + this.dirName.hashCode()) * 31) + this.firstVideoPath.hashCode();
    }

    @Override
    public final String toString() {
        // The labels id, name and pathOnlyOne, and the capitalised ID in the class name, differ
        // from the field and class names.
        return "MergeVideosDirNameID(id=" + this.dirId + ", name=" + this.dirName + ", pathOnlyOne=" + this.firstVideoPath + ')';
    }
}
