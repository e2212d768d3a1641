// Hands on to intrinsics.KotlinIntrinsics (kotlin.jvm.internal.Intrinsics, EventCallBacks.logEvent).
package checks;

public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {
}
