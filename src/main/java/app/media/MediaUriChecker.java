// Hands on to app.ui3.MediaUriChecker under the spelling the boarding menu uses.
package app.media;

import android.app.Activity;

import adcallback.AdClosedListener;

public abstract class MediaUriChecker extends app.ui3.MediaUriChecker {

    /** Shows the cached interstitial if allowed, then runs onAdClosed (null: nothing). */
    public static void check(Activity activity, AdClosedListener onAdClosed) {
        showAdThenNavigate(activity, onAdClosed);
    }
}
