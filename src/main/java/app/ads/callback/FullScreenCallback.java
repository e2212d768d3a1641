package app.ads.callback;

import app.ads.AppOpenAdManager;
import app.ui3.MediaUriChecker;

import adcallback.AdClosedListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Content callback of a full-screen ad. Kind 1: the app-open ad of an AppOpenAdManager; when it
 * closes or fails to show, the manager forgets it, clears isShowing and loads the next one. Kind
 * 0: an interstitial; when it closes or fails to show, it is used up and the AdClosedListener runs.
 */
public class FullScreenCallback extends FullScreenContentCallback {

    public final int kind;
    /**
     * Must be an AppOpenAdManager for kind 1, and for any other kind an AdClosedListener or null.
     */
    public final Object target;

    public FullScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adGone();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adGone();
    }

    private void adGone() {
        // Any kind other than 1 is handled as an interstitial.
        if (kind == 1) {
            AppOpenAdManager manager = (AppOpenAdManager) target;
            manager.appOpenAd = null;
            AppOpenAdManager.isShowing = false;
            manager.loadAd();
        } else {
            // Cleared before the listener runs, so a listener that calls AdManager.showAd finds no
            // cached ad and proceeds at once.
            MediaUriChecker.interstitialAd = null;
            AdClosedListener listener = (AdClosedListener) target;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
