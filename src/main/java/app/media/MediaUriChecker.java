// Hands on to app.ui3.MediaUriChecker under the spelling the boarding menu and trimmed-videos tab use.
package app.media;

import android.app.Activity;
import android.view.View;

import adcallback.AdClosedListener;

public abstract class MediaUriChecker extends app.ui3.MediaUriChecker {

    /** Shows the cached interstitial if allowed, then runs onAdClosed (null: nothing). */
    public static void check(Activity activity, AdClosedListener onAdClosed) {
        showAdThenNavigate(activity, onAdClosed);
    }

    public static View findChildView(View parent, int id) {
        return findChildViewById(parent, id);
    }
}
