package audio;

import java.io.File;

/**
 * One extracted audio row: the file with its duration and size already formatted as text.
 */
public class AudioFileItem {
    public final File file;
    /**
     * Both are display text; sort or compare by file, not by these strings.
     */
    public final String duration;
    public final String size;

    public AudioFileItem(File file, String duration, String size) {
        this.file = file;
        this.duration = duration;
        this.size = size;
    }
}
