package app.list;

/**
 * Marks the language picker screen that a language row click reports to.
 */
public interface LanguageHost {
}
