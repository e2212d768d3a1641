// Hands on to text.StringSearch (kotlin.text.StringsKt) under the app.text spelling.
package app.text;

public final class StringSearch extends text.StringSearch {

    private StringSearch() {
    }
}
