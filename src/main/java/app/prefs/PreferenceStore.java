package app.prefs;

/**
 * Same store as prefs.PreferenceStore under the spelling the boarding code uses.
 */
public final class PreferenceStore extends prefs.PreferenceStore {
    private PreferenceStore() {
    }
}
