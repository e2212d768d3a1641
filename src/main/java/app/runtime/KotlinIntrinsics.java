// Hands on to intrinsics.KotlinIntrinsics (kotlin.jvm.internal.Intrinsics, EventCallBacks.logEvent).
package app.runtime;

public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {
}
