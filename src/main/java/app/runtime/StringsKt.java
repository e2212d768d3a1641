// Hands on to kotlin.text.StringsKt.
package app.runtime;

public final class StringsKt {

    private StringsKt() {
    }

    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
