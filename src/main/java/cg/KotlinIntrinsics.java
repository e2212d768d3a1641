// Hands on to intrinsics.KotlinIntrinsics (kotlin.jvm.internal.Intrinsics, EventCallBacks.logEvent).
package cg;

public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {

    public static void assertNotNull(Object value) {
        checkNotNull(value);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void log(String name) {
        logEvent(name);
    }
}
