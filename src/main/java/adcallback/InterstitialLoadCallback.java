package adcallback;

import android.util.Log;

import adload.AdLoadListener;

import app.ui3.MediaUriChecker;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial in MediaUriChecker.interstitialAd; a failure goes to the listener.
 * Either way a new request may start afterwards.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdLoadListener listener;

    public InterstitialLoadCallback(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.d("InterstitialAd", "loaded");
        MediaUriChecker.interstitialAd = ad;
        MediaUriChecker.adRequested = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load also drops any ad cached earlier.
        MediaUriChecker.interstitialAd = null;
        MediaUriChecker.adRequested = false;
        // The cached ad and the request flag are reset before the listener hears of the failure.
        listener.onFailed(adError.getMessage());
    }
}
