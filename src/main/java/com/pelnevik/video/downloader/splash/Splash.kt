package com.pelnevik.video.downloader.splash

import android.os.Bundle
import adload.AdLoadListener
import androidx.lifecycle.lifecycleScope
import app.splash.SplashStartCoroutine
import app.ui.VideoHostScreen
import app.ui3.MediaUriChecker
import com.google.android.gms.ads.MobileAds
import com.pelnevik.video.downloader.R
import kotlinx.coroutines.launch
import trackers.ConsentManager

class Splash : VideoHostScreen() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The start coroutine and the consent request run side by side; neither waits for the
        // other.
        lifecycleScope.launch { SplashStartCoroutine(this@Splash).start() }
        // Consent (UMP) first; once ads may be requested, the splash's interstitial loads during
        // the wait and is shown when the splash moves on.
        ConsentManager(this).gatherConsent { canRequestAds ->
            if (canRequestAds == true) {
                // The ads SDK is initialised before the interstitial is requested.
                MobileAds.initialize(this)
                MediaUriChecker.showInterstitialAd(this, getString(R.string.Interstitial_Activities_Id), AdLoadListener(0))
            }
        }
    }
}
