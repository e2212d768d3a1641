package adcallback;

/**
 * Runs once an interstitial is closed, or at once when there is none to show.
 */
public interface AdClosedListener {

    /**
     * FullScreenCallback calls this after it has cleared MediaUriChecker.interstitialAd.
     */
    void onAdClosed();
}
