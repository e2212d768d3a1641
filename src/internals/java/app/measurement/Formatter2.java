package app.measurement;

/**
 * Combines two strings into one.
 */
public interface Formatter2 {
    public abstract String format(String first, String second);
}
