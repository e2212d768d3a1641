/*
 * Immutable value holder pairing a file with duration and size strings; equality, hash and text
 * all use the three fields.
 */
package video.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DalbeRoData {
    public final File file;
    public final String duration;
    public final String size;

    /**
     * Only duration is null-checked; file and size may be null.
     */
    public DalbeRoData(File file, String duration, String size) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        this.file = file;
        this.duration = duration;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DalbeRoData)) {
            return false;
        }
        DalbeRoData other = (DalbeRoData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so records with a null file or size still
        // compare field by field.
        if (!Intrinsics.areEqual(this.file, other.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        }
        if (Intrinsics.areEqual(this.size, other.size)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        File file = this.file;
        String size = this.size;
        // A null file or size adds 0, while duration is dereferenced directly, which the
        // constructor's check on it allows.
        return ((((file == null ? 0 : file.hashCode()) * 31) + this.duration.hashCode()) * 31) + (size == null ? 0 : size.hashCode());
    }

    @Override
    public final String toString() {
        // The file is printed under the label path.
        return "DalbeRoData(path=" + this.file + ", duration=" + this.duration + ", size=" + this.size + ')';
    }
}
