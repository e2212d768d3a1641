// Hands on to kotlin.jvm.internal.Intrinsics; the event-log members to app.events.EventCallBacks.logEvent.
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.events.EventCallBacks;
import kotlin.jvm.internal.Intrinsics;

public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void logEvent(String name) {
        EventCallBacks.logEvent(name);
    }

    /** Opens the link in the device's browser. */
    public static void openLink(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
