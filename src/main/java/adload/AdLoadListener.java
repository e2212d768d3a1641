package adload;

import android.util.Log;

/** Hears that an interstitial could not be loaded. */
public final class AdLoadListener {

    public final int type;

    public AdLoadListener(int type) {
        this.type = type;
    }

    public void onFailed(String message) {
        // Any type other than 0 is logged as an activities ad.
        Log.w("AdLoadListener", (type == 0 ? "splash ad: " : "activities ad: ") + message);
    }
}
