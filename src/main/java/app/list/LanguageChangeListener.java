package app.list;

/**
 * The language picker screen that a language row click of the language list adapter reports to.
 */
public interface LanguageChangeListener {
}
