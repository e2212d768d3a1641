package app.list;

/**
 * The language list adapter's listener; the same role as LanguageHost.
 */
public interface LanguageChangeListener extends LanguageHost {
}
