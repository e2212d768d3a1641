// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (AdMob SDK, not served here).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public abstract class InterstitialAd extends FullScreenAdStandIn {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // As in AppOpenAd, the delivered ad is an empty subclass, and only AdMobStandIn.fill
        // decides the outcome.
        load(context, adUnitId, request, callback, new InterstitialAd() {
        });
    }
}
