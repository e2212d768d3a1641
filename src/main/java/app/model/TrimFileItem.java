package app.model;

/**
 * Same model as audio.TrimFileItem under the spelling the bucket query builds, so every
 * spelling's cast accepts it.
 */
public final class TrimFileItem extends fileitems.TrimFileItem {
    public TrimFileItem(String duration, String path) {
        super(duration, path);
    }
}
