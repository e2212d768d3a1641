package app.audio;

/**
 * Same model as directories.DirectoryEntry under the spelling the list click code casts to.
 */
public class DirectoryEntry extends directories.DirectoryEntry {
    public DirectoryEntry(String bucketId, String name, String path) {
        super(bucketId, name, path);
    }
}
