/*
 * A value key made of a source, a name and a kind: two keys are equal when all three parts are
 * equal, and hashCode combines the same three parts so equal keys hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import storage.FileKeySource;
import storage.FileKind;

public final class FileKey extends BaseItem {

    public final FileKeySource source;
    public final String name;
    public final FileKind kind;

    public FileKey(FileKeySource source, String name, FileKind kind) {
        this.source = source;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileKey)) return false;
        FileKey other = (FileKey) o;
        return Intrinsics.areEqual(this.source, other.source) &&
                Intrinsics.areEqual(this.name, other.name) &&
                this.kind == other.kind;
    }

    @Override
    public final int hashCode() {
        // Needs non-null source and kind, while a null name counts as 0; for example, a null name
        // gives (source hash × 31) × 31 + kind hash.
        return ((source.hashCode() * 31) +
                (name == null ? 0 : name.hashCode())) * 31 +
                kind.hashCode();
    }
}
