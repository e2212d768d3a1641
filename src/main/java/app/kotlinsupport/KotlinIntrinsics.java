// Hands on to intrinsics.KotlinIntrinsics (kotlin.jvm.internal.Intrinsics).
package app.kotlinsupport;

public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {

    public static void checkNotNullParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
