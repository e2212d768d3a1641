// Hands on to kotlin.text.Regex.
package text;

import java.util.regex.Pattern;
import kotlin.text.Regex;

public final class RegexPattern {

    public final Pattern pattern;

    public RegexPattern(String pattern) {
        this.pattern = new Regex(pattern).toPattern();
    }
}
