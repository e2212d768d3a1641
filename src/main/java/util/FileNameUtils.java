package util;

/**
 * Builds numbered file names (an R8 outline): appends the number and the suffix to the prefix.
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /**
     * This changes the caller's builder. Example: prefix "Video", number 7 and suffix ".mp4" give
     * "Video7.mp4".
     */
    public static String withNumber(StringBuilder prefix, int number, String suffix) {
        prefix.append(number);
        prefix.append(suffix);
        return prefix.toString();
    }
}
