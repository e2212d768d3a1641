/*
 * Immutable value describing a downloaded file: its path plus duration and size text. Equality,
 * hashing and the text form all cover the same three fields.
 */
package app.download.model;

import kotlin.jvm.internal.Intrinsics;

import app.util.ObjectMethodHelpers;

import java.io.File;

public final class DownloadedFileData {
    public final File path;
    public final String duration;
    public final String size;

    public DownloadedFileData(File path, String duration, String size) {
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedFileData)) {
            return false;
        }
        DownloadedFileData downloadedFileData = (DownloadedFileData) obj;
        if (!Intrinsics.areEqual(this.path, downloadedFileData.path)) {
            return false;
        }
        // areEqual compares null fields without throwing, so two instances with null duration
        // count as equal.
        return Intrinsics.areEqual(this.duration, downloadedFileData.duration) && Intrinsics.areEqual(this.size, downloadedFileData.size);
    }

    @Override
    public final int hashCode() {
        // Hash seed is path's hash times 31, then duration, then size. path and size are
        // dereferenced directly, so both must be non-null for hashCode to work.
        return this.size.hashCode() + ObjectMethodHelpers.accumulateHash(this.duration, this.path.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DownloadedFileData(path=");
        builder.append(this.path);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", size=");
        // Appends size and the closing parenthesis, then returns the built string.
        return ObjectMethodHelpers.appendAndBuild(builder, this.size, ')');
    }
}
