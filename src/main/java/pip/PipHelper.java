// Platform outline (no library): hands on to the picture-in-picture calls of android.app (API 26).
package pip;

import android.app.Activity;
import android.app.PictureInPictureParams;

public final class PipHelper {
    private PipHelper() {
    }

    public static PictureInPictureParams.Builder createParamsBuilder() {
        // The builder starts empty; callers add ratio or actions before build().
        return new PictureInPictureParams.Builder();
    }

    public static boolean enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        // Needs API 26. Returns false when the activity did not enter picture-in-picture.
        return activity.enterPictureInPictureMode(params);
    }
}
