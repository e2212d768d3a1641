package audio;

/**
 * One video cell of the extract picker: the duration in milliseconds as text and the file path.
 * fileitems.TrimFileItem and app.model.TrimFileItem are the same model under the other spellings.
 */
public class TrimFileItem {
    public final String duration;
    public final String path;

    public TrimFileItem(String duration, String path) {
        this.duration = duration;
        this.path = path;
    }
}
