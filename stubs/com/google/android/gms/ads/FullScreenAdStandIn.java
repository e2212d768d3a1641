// Stand-in for what AdMob's full-screen ads (AppOpenAd, InterstitialAd) share: their load and show; not an SDK class.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

public abstract class FullScreenAdStandIn {

    private FullScreenContentCallback callback;

    /** Checks the arguments as the SDK does, then on the main thread hands the ad to the callback, or no fill. */
    protected static <AdT> void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<AdT> callback,
            AdT ad) {
        if (context == null || adUnitId == null || request == null || callback == null) {
            throw new NullPointerException("load arguments cannot be null.");
        }
        AdMobStandIn.post(() -> {
            if (AdMobStandIn.fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(AdMobStandIn.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // The activity is ignored here; the SDK shows the ad over it.
        AdMobStandIn.show(callback);
    }
}
