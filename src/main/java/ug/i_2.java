// Hands on to text.StringSearch (kotlin.text.StringsKt) under one-letter names.
package ug;

import text.StringSearch;

public final class i_2 {

    private i_2() {
    }

    /** equals(a, b, ignoreCase) */
    public static boolean Y(String first, String second, boolean ignoreCase) {
        return StringSearch.equals(first, second, ignoreCase);
    }

    /** startsWith(text, prefix, ignoreCase) */
    public static boolean u0(String text, String prefix, boolean ignoreCase) {
        return StringSearch.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith(text, suffix) */
    public static boolean V(String text, String suffix) {
        return StringSearch.endsWith(text, suffix);
    }

    /** endsWith(text, suffix, ignoreCase) */
    public static boolean W(String text, String suffix, boolean ignoreCase) {
        return StringSearch.endsWith(text, suffix, ignoreCase);
    }
}
