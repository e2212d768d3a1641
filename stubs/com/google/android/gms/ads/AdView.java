// Stand-in for com.google.android.gms.ads.AdView (AdMob banner, SDK not served here): stays empty, as with no fill;
// with AdMobStandIn.fill a plain placeholder of the banner's size stands for the loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        AdMobStandIn.post(() -> {
            // On no fill this stub only logs; the real AdView reports the failure to its
            // AdListener.
            if (!AdMobStandIn.fill) {
                Log.d("AdView", "banner " + adUnitId + ": no fill (stand-in)");
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            View ad = new View(getContext());
            ad.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(ad, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
        });
    }
}
