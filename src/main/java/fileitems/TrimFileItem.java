package fileitems;

/**
 * Same model as audio.TrimFileItem under the spelling the grid adapter casts to.
 */
public class TrimFileItem extends audio.TrimFileItem {
    public TrimFileItem(String duration, String path) {
        super(duration, path);
    }
}
