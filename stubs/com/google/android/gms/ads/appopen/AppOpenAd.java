// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (AdMob SDK, not served here).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public abstract class AppOpenAd extends FullScreenAdStandIn {

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // The loaded ad is an empty anonymous subclass, and fill depends only on
        // AdMobStandIn.fill, not on an ad request as in the SDK.
        load(context, adUnitId, request, callback, new AppOpenAd() {
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
