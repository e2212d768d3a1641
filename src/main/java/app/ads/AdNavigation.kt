// Hands on to app.ui3.MediaUriChecker.showAdThenNavigate as the top-level function the splash calls.
package app.ads

import adcallback.AdClosedListener
import android.app.Activity
import app.ui3.MediaUriChecker

/** Shows the cached interstitial if allowed, then runs onAdClosed (null: nothing). */
fun showAdThenNavigate(activity: Activity, onAdClosed: AdClosedListener?) {
    MediaUriChecker.showAdThenNavigate(activity, onAdClosed)
}
