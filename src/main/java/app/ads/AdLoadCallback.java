/*
 * Receives the outcome of an app-open ad load started by AppOpenAdManager and writes it into that
 * manager. Both outcomes clear isLoading so that loadAd can run again.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager owner;

    public AdLoadCallback(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("AdLoadCallback", "failed");
        owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {

        Log.d("AdLoadCallback", "loaded");

        owner.appOpenAd = ad;
        // Milliseconds since the epoch; the manager compares this with the current time to expire
        // the ad after four hours.
        owner.loadTime = (new Date()).getTime();

        owner.isLoading = false;

    }
}
