package browser;

import android.app.Activity;
import android.os.Build;
import android.widget.FrameLayout;

import app.ui3.MediaUriChecker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnevik.video.downloader.R;
import android.content.Intent;
import android.net.Uri;

import adcallback.AdClosedAction;

/**
 * Ad pacing between screens and the banners of the pickers. Every screen change below shows the
 * cached interstitial if there is one, else counts towards the next load (AdClosedAction kind 0).
 */
public class BrowserHelper {

    /** Screen changes since the last interstitial load. */
    public static int adShowCounter;
    /** An interstitial is loaded every this many screen changes. */
    public static int adShowInterval = 3;
    /** The address AdClosedAction kind 1 opens. */
    public static String pendingUrl;

    /**
     * Both sizes are static and mutable and start as BANNER, so an assignment changes every later
     * caller.
     */
    public static AdSize adConfig = AdSize.BANNER;
    public static AdSize bannerSize = AdSize.BANNER;

    private static void screenChange(Activity activity) {
        // Every public screen-change entry point funnels through here. Pacing therefore changes in
        // AdClosedAction kind 0 or showAdThenNavigate, not in the entry points.
        MediaUriChecker.showAdThenNavigate(activity, new AdClosedAction(activity, 0));
    }

    /** Opens the link in the device's browser. */
    public static void openLink(Activity activity, String url) {
        // Throws ActivityNotFoundException when no installed app handles the address.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openBrowser(Activity activity) {
        screenChange(activity);
    }

    public static void dismissBrowser(Activity activity) {
        screenChange(activity);
    }

    public static void onActivityStarted(Activity activity) {
        screenChange(activity);
    }

    public static void onPrivateVideosOpened(Activity activity) {
        screenChange(activity);
    }

    public static void onDownloadStarted(Activity activity) {
        screenChange(activity);
    }

    public static void onPlayback(Activity activity) {
        screenChange(activity);
    }

    public static void onScreenOpened(Activity activity) {
        screenChange(activity);
    }

    public static void afterFinish(Activity activity) {
        screenChange(activity);
    }

    /** Puts a banner of the given size into frame, replacing what it held. */
    public static void loadAd(Activity activity, FrameLayout frame, AdSize adSize) {
        AdView adView = new AdView(activity);
        // The unit id is read from resources on every call.
        adView.setAdUnitId(activity.getString(R.string.Banner_Id));
        adView.setAdSize(adSize);
        // Clearing the frame first means repeated calls leave one banner instead of stacking them.
        frame.removeAllViews();
        frame.addView(adView);
        // The request is made only after the view is attached to the frame.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showAd(Activity activity, FrameLayout frame, AdSize adSize) {
        loadAd(activity, frame, adSize);
    }

    public static void loadBanner(Activity activity, FrameLayout frame, AdSize adSize) {
        loadAd(activity, frame, adSize);
    }

    public static boolean supportsInstantApps() {
        // True only from API 26 up. This is a pure SDK-level check.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
