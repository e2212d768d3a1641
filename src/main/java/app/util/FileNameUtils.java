package app.util;

/**
 * Same row inflation helper as views.ViewInflater under the spelling its caller uses.
 */
public final class FileNameUtils extends views.ViewInflater {
    private FileNameUtils() {
    }
}
