// Hands on to intrinsics.KotlinIntrinsics (kotlin.jvm.internal.Intrinsics, EventCallBacks.logEvent).
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {

    /** Opens the link in the device's browser. */
    public static void openLink(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
