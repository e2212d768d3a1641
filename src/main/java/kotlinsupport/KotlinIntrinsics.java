// Hands on to kotlin.jvm.internal.Intrinsics.
package kotlinsupport;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
