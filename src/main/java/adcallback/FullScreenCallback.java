package adcallback;

/**
 * The same class as app.ads.callback.FullScreenCallback (kind 0: an interstitial's callback).
 */
public class FullScreenCallback extends app.ads.callback.FullScreenCallback {

    public FullScreenCallback(int kind, Object target) {
        super(kind, target);
    }
}
