// Hands on to app.events.EventCallBacks.logEvent (the analytics event log).
package common;

import app.events.EventCallBacks;

public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    public static void logEvent(String name) {
        EventCallBacks.logEvent(name);
    }
}
