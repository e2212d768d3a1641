// Stand-in for the Google Mobile Ads SDK (AdMob): test hook, not an SDK class. By default no ad fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdMobStandIn {

    /** False: every load reports LoadAdError 3 "No fill."; true: every load delivers an ad. */
    public static boolean fill;

    /** The callback of the full-screen ad now on screen, or null. */
    static FullScreenContentCallback onScreen;
    static boolean showing;

    private AdMobStandIn() {
    }

    /** Closes the full-screen ad on screen, as the user would. */
    public static void dismiss() {
        FullScreenContentCallback callback = onScreen;
        boolean wasShowing = showing;
        onScreen = null;
        showing = false;
        if (wasShowing && callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** True while a full-screen ad is on screen. */
    public static boolean isShowing() {
        return showing;
    }

    public static void show(FullScreenContentCallback callback) {
        showing = true;
        onScreen = callback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
