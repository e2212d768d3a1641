// Hands on to kotlin.text.StringsKt.
package ug;

import kotlin.text.StringsKt;

public final class StringSearch {

    private StringSearch() {
    }

    /** The mask 6 means the defaults: search from the start, case-sensitive. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }
}
