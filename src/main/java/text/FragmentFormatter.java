// Hands on to kotlin.text.Regex.
package text;

import kotlin.text.Regex;

public final class FragmentFormatter {

    private final Regex regex;

    public FragmentFormatter(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Replaces every match in the text. */
    public String format(CharSequence text, String replacement) {
        return regex.replace(text, replacement);
    }
}
