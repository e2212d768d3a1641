/*
 * Value for a download still in progress, identified by its id and carrying its title, thumbnail,
 * size, path and a mutable progress. Because progress is part of equals and hashCode, an
 * instance's hash changes whenever progress is updated, so it must not be kept as a hashed key
 * while it changes.
 */
package app.download.model;

import kotlin.jvm.internal.Intrinsics;

import app.util.ObjectMethodHelpers;

public final class InProgressDownload {
    public final long downloadId;
    public final String title;
    public final String thumbnail;
    public final String size;
    /**
     * The only mutable field; it starts at 0.0 in the constructor.
     */
    public double progress;
    public final String path;

    public InProgressDownload(long downloadId, String title, String thumbnail, String size, String path) {
        // title, thumbnail, size and path are checked here, which lets hashCode dereference path
        // without a null guard.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(path, "path");
        this.downloadId = downloadId;
        this.title = title;
        this.thumbnail = thumbnail;
        this.size = size;
        this.progress = 0.0d;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgressDownload)) {
            return false;
        }
        InProgressDownload inProgressDownload = (InProgressDownload) obj;
        // Double.compare makes NaN equal NaN and keeps 0.0 and -0.0 apart, unlike the == operator.
        return this.downloadId == inProgressDownload.downloadId && Intrinsics.areEqual(this.title, inProgressDownload.title) && Intrinsics.areEqual(this.thumbnail, inProgressDownload.thumbnail) && Intrinsics.areEqual(this.size, inProgressDownload.size) && Double.compare(this.progress, inProgressDownload.progress) == 0 && Intrinsics.areEqual(this.path, inProgressDownload.path);
    }

    @Override
    public final int hashCode() {
        long id = this.downloadId;
        // The id is folded to an int by XOR-ing its high and low halves; for example id 2^32 + 5
        // gives 1 ^ 5 = 4. title, thumbnail and size then each fold in with factor 31.
        int hash = ObjectMethodHelpers.accumulateHash(this.size, ObjectMethodHelpers.accumulateHash(this.thumbnail, ObjectMethodHelpers.accumulateHash(this.title, ((int) (id ^ (id >>> 32))) * 31, 31), 31), 31);
        long doubleToLongBits = Double.doubleToLongBits(this.progress);
        // Progress is folded through its raw bits in the same way, then path's hash is added last.
        return this.path.hashCode() + ((hash + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InProgressDownloading(downloadId=");
        builder.append(this.downloadId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", thumbnail=");
        builder.append(this.thumbnail);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", path=");
        return ObjectMethodHelpers.appendAndBuild(builder, this.path, ')');
    }
}
