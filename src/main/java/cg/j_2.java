// Hands on to kotlin.jvm.internal.Intrinsics; the event-log members to app.events.EventCallBacks.logEvent.
package cg;

import app.events.EventCallBacks;
import kotlin.jvm.internal.Intrinsics;

public final class j_2 {

    private j_2() {
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void G(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void q(String name) {
        EventCallBacks.logEvent(name);
    }
}
