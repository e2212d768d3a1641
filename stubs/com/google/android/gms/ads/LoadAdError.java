// Stand-in for com.google.android.gms.ads.LoadAdError (AdMob SDK, not served here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
