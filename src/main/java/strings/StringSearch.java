// Hands on to text.StringSearch (kotlin.text.StringsKt) under the strings spelling.
package strings;

public final class StringSearch extends text.StringSearch {

    private StringSearch() {
    }
}
