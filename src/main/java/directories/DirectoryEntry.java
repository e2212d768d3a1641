package directories;

/**
 * One MediaStore video bucket: its id, display name and the path of its first video, which also
 * serves as the thumbnail. The id and path are read under two names each (id/bucketId,
 * thumbnail/path); both names hold the same value.
 */
public class DirectoryEntry {
    public final String id;
    public final String bucketId;
    public final String name;
    public final String thumbnail;
    public final String path;

    public DirectoryEntry(String bucketId, String name, String path) {
        this.id = bucketId;
        this.bucketId = bucketId;
        this.name = name;
        this.thumbnail = path;
        this.path = path;
    }
}
