// Hands on to intrinsics.KotlinIntrinsics under one-letter names (kotlin.jvm.internal.Intrinsics, EventCallBacks.logEvent).
package cg;

import intrinsics.KotlinIntrinsics;

public final class j_2 {

    private j_2() {
    }

    public static void f(Object value, String paramName) {
        KotlinIntrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        KotlinIntrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        KotlinIntrinsics.checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return KotlinIntrinsics.areEqual(first, second);
    }

    public static void G(String propertyName) {
        KotlinIntrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void q(String name) {
        KotlinIntrinsics.logEvent(name);
    }
}
