package directories;

/**
 * One MediaStore video bucket: its id, display name and the path of its first video, which also
 * serves as the thumbnail.
 */
public class DirectoryEntry {
    public final String bucketId;
    public final String name;
    public final String path;

    /**
     * The fields are fixed once the entry is built; path stands for both the first video and the
     * thumbnail.
     */
    public DirectoryEntry(String bucketId, String name, String path) {
        this.bucketId = bucketId;
        this.name = name;
        this.path = path;
    }
}
