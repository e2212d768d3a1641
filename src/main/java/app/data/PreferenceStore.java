package app.data;

import android.content.Context;

/**
 * Same store as prefs.PreferenceStore under the spelling the splash uses.
 */
public final class PreferenceStore extends prefs.PreferenceStore {
    private PreferenceStore() {
    }

    /** True on the first run, when the splash must open the language screen. */
    public static boolean isLanguageSet(Context context) {
        return isLaunchPending(context);
    }
}
