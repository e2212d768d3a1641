package audio;

/**
 * One video cell of the extract picker: the duration in milliseconds as text and the file path.
 */
public class TrimFileItem {
    /**
     * Milliseconds as text, for example "65000" for 1:05; parse it before any arithmetic.
     */
    public final String duration;
    public final String path;

    public TrimFileItem(String duration, String path) {
        this.duration = duration;
        this.path = path;
    }
}
