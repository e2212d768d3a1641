package app.model;

/**
 * Same model as directories.DirectoryEntry under the spelling the bucket scan builds, so every
 * spelling's cast accepts it.
 */
public final class DirectoryEntry extends items.DirectoryEntry {
    public DirectoryEntry(String bucketId, String name, String path) {
        super(bucketId, name, path);
    }
}
