package items;

/**
 * Same model as directories.DirectoryEntry under the spelling the first-folder job casts to.
 */
public class DirectoryEntry extends directories.DirectoryEntry {
    public DirectoryEntry(String bucketId, String name, String path) {
        super(bucketId, name, path);
    }
}
