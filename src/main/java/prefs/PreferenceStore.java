package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings, each in its own preferences file: the private-videos PIN ("pin"),
 * the chosen language code ("language") and the first-run flag ("launch", cleared when the
 * language screen moves on to Home).
 */
public class PreferenceStore {

    private static SharedPreferences prefs(Context context, String name) {
        // Each setting lives in its own private file, so editing one never touches another.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The saved 4-digit PIN, or "" when none has been created yet. */
    public static String getPin(Context context) {
        // An empty string, not null, means no PIN has been saved.
        return prefs(context, "pin").getString("pin", "");
    }

    public static String getSavedPin(Context context) {
        return getPin(context);
    }

    public static void savePin(Context context, String pin) {
        // apply writes to disk in the background, but reads in this process see the new PIN at
        // once.
        prefs(context, "pin").edit().putString("pin", pin).apply();
    }

    /** The language code sent as ?l= to the cards API; "en" until one is picked. */
    public static String getLanguage(Context context) {
        // With nothing saved this is "en", so a request always carries a language.
        return prefs(context, "language").getString("language", "en");
    }

    public static void saveLanguage(Context context, String code) {
        prefs(context, "language").edit().putString("language", code).apply();
    }

    /** True until the language screen has been passed once (the first run). */
    public static boolean isLaunchPending(Context context) {
        // Defaults to true, so a fresh install counts as a first run; this class never clears it.
        return prefs(context, "launch").getBoolean("launch", true);
    }
}
