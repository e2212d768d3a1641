package ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.AppOpenAdManager;
import app.ui3.MediaUriChecker;

import com.pelnevik.video.downloader.R;

import adcallback.AdClosedAction;

/**
 * Shows the cached interstitial after a short "please wait" dialog; with no ad to show, the ad
 * counter of AdClosedAction kind 0 runs at once.
 */
public class AdManager {

    /** The dialog on screen, or null. */
    public static Dialog dialog;

    public static void showAd(Context ctx) {
        // A non-Activity context shows nothing and does not advance the kind 0 counter.
        if (!(ctx instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) ctx;
        if (MediaUriChecker.interstitialAd == null || MediaUriChecker.adsDisabled || AppOpenAdManager.isShowing) {
            MediaUriChecker.showAdThenNavigate(activity, new AdClosedAction(activity, 0));
            return;
        }
        // Not cancelable, so the dialog stays until the delayed task dismisses it.
        dialog = ProgressDialog.show(activity, null, activity.getString(R.string.PleaseWait), true, false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Dialog shown = dialog;
            dialog = null;
            if (shown != null) {
                shown.dismiss();
            }
            // A finishing activity gets neither the ad nor the counter update.
            if (!activity.isFinishing()) {
                MediaUriChecker.showAdThenNavigate(activity, new AdClosedAction(activity, 0));
            }
        }, 1000);
    }
}
