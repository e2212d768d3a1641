// Hands on to intrinsics.KotlinIntrinsics (kotlin.jvm.internal.Intrinsics, EventCallBacks.logEvent).
package app.intrinsics;

public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {

    public static void reportEvent(String name) {
        logEvent(name);
    }
}
