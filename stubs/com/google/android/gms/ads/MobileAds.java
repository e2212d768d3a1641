// Stand-in for com.google.android.gms.ads.MobileAds (AdMob SDK, not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context) {
        // Only logs, unlike the SDK, which initializes itself here.
        Log.d("MobileAds", "initialize (stand-in)");
    }
}
