// Hands on to intrinsics.KotlinIntrinsics (kotlin.jvm.internal.Intrinsics, EventCallBacks.logEvent).
package kotlinsupport;

public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {
}
