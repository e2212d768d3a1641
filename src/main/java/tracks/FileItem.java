package tracks;

import java.io.File;

/**
 * One row of the add-tracks picker: the file, its duration and size as text, and whether it is
 * ticked.
 */
public final class FileItem {
    public final File file;
    public final String duration;
    public final String size;
    /**
     * This is the only mutable field; it starts false, so a new row is unticked.
     */
    public boolean checked;

    public FileItem(File file, String duration, String size) {
        this.file = file;
        this.duration = duration;
        this.size = size;
    }
}
