// Hands on to kotlin.text.StringsKt.
package ug;

import kotlin.text.StringsKt;

public final class i_2 {

    private i_2() {
    }

    /** equals(a, b, ignoreCase) */
    public static boolean Y(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** startsWith(text, prefix, ignoreCase) */
    public static boolean u0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith(text, suffix) */
    public static boolean V(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /** endsWith(text, suffix, ignoreCase) */
    public static boolean W(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
