// Hands on to intrinsics.KotlinIntrinsics (kotlin.jvm.internal.Intrinsics, EventCallBacks.logEvent).
package common;

public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {
}
