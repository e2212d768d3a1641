/*
 * Combines two strings into a single String result.
 */
package app.measurement;

public interface Formatter {
    public abstract String format(String first, String second);
}
