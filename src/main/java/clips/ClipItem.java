package clips;

import java.io.File;

/**
 * One private clip row: the file with its duration and size already formatted as text.
 */
public final class ClipItem {
    public final File file;
    public final String duration;
    public final String size;

    /**
     * Values are stored as given. The caller does the formatting.
     */
    public ClipItem(File file, String duration, String size) {
        this.file = file;
        this.duration = duration;
        this.size = size;
    }
}
