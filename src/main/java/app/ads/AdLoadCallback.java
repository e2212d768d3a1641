package app.ads;

import android.util.Log;

import app.ads.base.AdLoadCallbackBase;
import app.ads.request.LoadAdError;

import com.google.android.gms.internal.ads.ce_2;

import java.util.Date;

public final class AdLoadCallback extends AdLoadCallbackBase {

    public final AppOpenAdManager owner;

    public AdLoadCallback(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("asfs", "failed");
        // Clearing the flag lets a later loadAd() call start a new request.
        owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded(Object _ad) {

        // The cast throws ClassCastException if the loaded object is not a ce_2.
        ce_2 ad = (ce_2) _ad;

        Log.d("asfs", "loaded");

        owner.appOpenAd = ad;
        // Epoch milliseconds; AppOpenAdManager treats the ad as expired four hours after this.
        // isLoading is cleared only after the ad and time are stored.
        owner.loadTime = (new Date()).getTime();

        owner.isLoading = false;

    }
}
