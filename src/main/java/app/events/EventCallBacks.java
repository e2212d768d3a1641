package app.events;

import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics wrapper: each event name goes to Firebase Analytics without parameters.
 */
public final class EventCallBacks {

    /** Set by the Application; until then events are only written to the log. */
    public static Context context;

    private EventCallBacks() {
    }

    public static void logEvent(String name) {
        // The field is read once into a local, so the null check and the call see the same value.
        Context ctx = context;
        if (ctx == null) {
            Log.i("EventCallBacks", name);
            return;
        }
        // The null bundle sends the event without parameters.
        FirebaseAnalytics.getInstance(ctx).logEvent(name, null);
    }
}
