/*
 * Gathers static helpers: a MediaStore Uri test, a child view lookup, bitmap memory sizing, int
 * clamping, a cached instant-app check, and loading and showing one shared interstitial ad. The ad
 * helpers share static state: interstitialAd holds the ad to show, adRequested blocks overlapping
 * loads and adsDisabled stops showing. showAdThenNavigate shows the held ad with a callback that
 * carries the listener. If no ad can be shown, it runs the listener's action directly, and that
 * action may call showInterstitialAd to load the next ad.
 */
package app.ui3;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EdgeEffect;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.languages.ui.Languages;
import adcallback.AdClosedAction;

import java.util.Objects;

import adload.AdLoadListener;

import prefs.PreferenceStore;

import browser.BrowserHelper;

import adcallback.AdClosedListener;
import app.ads.callback.FullScreenCallback;
import adcallback.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;

import network.NetworkUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AppOpenAdManager;
import app.events.EventCallBacks;

/**
 * Static helpers for bitmaps, views and interstitial ads.
 */
public abstract class MediaUriChecker {

    /**
     * True only for a content-scheme Uri whose authority is the MediaStore authority; a null Uri
     * gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null &&
                ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) &&
                MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    public static boolean canSuppressLayout = true;
    /**
     * Together with appContext this caches the isInstantApp result for one application context.
     */
    public static Boolean instantAppCache;
    public static Context appContext;

    public void onWindowReady(Window window) {}

    /**
     * Searches the subtree of each direct child in order and returns the first match; the parent
     * itself is never checked. It returns null if parent is not a ViewGroup or nothing matches.
     */
    public static View findChildViewById(View parent, int id) {
        View result = null;

        if (parent instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) parent;

            for (int i = 0, cnt = vp.getChildCount(); i < cnt; i++) {
                View child = vp.getChildAt(i);
                View v = child.findViewById(id);

                if (v != null) {
                    return v;
                }
            }
        }

        return result;
    }

    /**
     * A recycled bitmap throws IllegalStateException. Otherwise the size comes from
     * getAllocationByteCount, or from width times height times bytes per pixel if that call
     * throws. For example, 100 x 50 in RGB_565 gives 100 * 50 * 2 = 10000.
     */
    public static final int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            return bitmap.getWidth() * bitmap.getHeight() * getBytesPerPixel(bitmap.getConfig());
        }
    }

    /**
     * The SDK check comes first because Bitmap.Config.HARDWARE exists only from API 26.
     */
    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && config == Bitmap.Config.HARDWARE;
    }

    /**
     * ALPHA_8 is 1 byte, RGB_565 and ARGB_4444 are 2, and RGBA_F16 is 8 on API 26 and up. Every
     * other config, including ARGB_8888 and null, is counted as 4.
     */
    private static int getBytesPerPixel(Bitmap.Config config) {
        int bytesPerPixel;
        if (config == Bitmap.Config.ALPHA_8) {
            bytesPerPixel = 1;
        } else {
            if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                return 2;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) {
                bytesPerPixel = 8;
            } else {
                bytesPerPixel = 4;
            }
        }
        return bytesPerPixel;
    }

    /**
     * For example, clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. Values under min return
     * min before max is checked.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static void showAdThenNavigate(Activity ctx, AdClosedListener onAdClosed) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");

        // The cached ad is shown only when ads are enabled and no app-open ad is on screen. Its
        // content callback is set before show so that closing it reaches onAdClosed.
        if (interstitialAd != null && !adsDisabled && !AppOpenAdManager.isShowing) {
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                FullScreenCallback fullScreenCallback = new FullScreenCallback(0, onAdClosed);
                ad.setFullScreenContentCallback(fullScreenCallback);
            }
            InterstitialAd currentAd = interstitialAd;
            if (currentAd != null) {
                currentAd.show(ctx);
            }
            return;
        }

        // No ad was shown, so the listener's kind decides what runs in its place.
        if (onAdClosed != null) {
            AdClosedAction listener = (AdClosedAction) onAdClosed;
            Activity activity = listener.activity;
            switch (listener.kind) {
                case 0:
                    // Kind 0 paces ads with a counter. Once the counter reaches adShowInterval it
                    // resets and a new interstitial load is requested, and the increment after it
                    // leaves the counter at 1. With an interval of 3, a counter of 3 requests a
                    // load and ends at 1.
                    if (BrowserHelper.adShowCounter >= BrowserHelper.adShowInterval) {
                        BrowserHelper.adShowCounter = 0;
                        String string = activity.getString(R.string.Interstitial_Activities_Id);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        showInterstitialAd(activity, string, new AdLoadListener(2));
                    }
                    BrowserHelper.adShowCounter++;
                    break;
                case 1:
                    String str = BrowserHelper.pendingUrl;
                    if (str == null) break; // a cold start (the splash) has no link to open
                    BrowserHelper.openLink(activity, str);
                    break;
                default:
                    // Any kind other than 0 or 1 expects the activity to be a Languages screen.
                    Context context = (Languages) activity;
                    if (PreferenceStore.isLaunchPending(context)) {
                        // Writes false under the launch key of the launch preferences before Home
                        // starts; apply saves it in the background.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("launch", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        SharedPreferences.Editor splEdit = sharedPreferences.edit();
                        splEdit.putBoolean("launch", false);
                        splEdit.apply();
                        EventCallBacks.logEvent("LanguageMoveToHome");
                        context.startActivity(new Intent(context, Home.class));
                    }
                    break;
            }
        }
    }

    public static boolean adRequested;
    public static InterstitialAd interstitialAd;
    public static boolean adsDisabled;

    /**
     * Synchronized so the two static cache fields change together. The cached answer is reused
     * only while the same application context is passed.
     */
    public static synchronized boolean isInstantApp(Context ctx) {
        boolean isInstantApp;
        Context appContext = ctx.getApplicationContext();
        if (MediaUriChecker.appContext == null || instantAppCache == null || MediaUriChecker.appContext != appContext) {
            instantAppCache = null;
            // Where the platform check allows it, PackageManager answers directly. Otherwise the
            // answer is true only if the instant-apps runtime class can be loaded.
            if (BrowserHelper.supportsInstantApps()) {
                isInstantApp = appContext.getPackageManager().isInstantApp();
                instantAppCache = isInstantApp;
            } else {
                try {
                    ctx.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    isInstantApp = true;
                    instantAppCache = isInstantApp;
                } catch (ClassNotFoundException ex) {
                    instantAppCache = Boolean.FALSE;
                }
            }
            isInstantApp = instantAppCache;
            MediaUriChecker.appContext = appContext;
        } else {
            isInstantApp = instantAppCache;
        }
        return isInstantApp;
    }

    /**
     * If an ad is already held, this only logs an event and returns without loading. The event is
     * the splash one when the listener type is 0 and the activities one otherwise.
     */
    public static void showInterstitialAd(Activity ctx, String adUnitId, AdLoadListener onAdClosed) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");

        if (interstitialAd != null) {
            if (onAdClosed.type == 0) {
                EventCallBacks.logEvent("SplashAdLoaded");
            } else EventCallBacks.logEvent("ActivitiesAdLoaded");
            return;
        }

        // When offline, the failure goes to the listener through onFailed and no load starts.
        if (!NetworkUtils.isConnected(ctx)) {
            onAdClosed.onFailed("Internet connection not detected. Please check your connection and try again.");
            return;
        }

        InterstitialLoadCallback callback = new InterstitialLoadCallback(onAdClosed);
        // adRequested is set before loading and cleared by InterstitialLoadCallback when the load
        // ends, so calls made meanwhile start no second load.
        if (!adRequested) {
            adRequested = true;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            InterstitialAd.load(ctx, adUnitId, adRequest, callback);
        }
    }
}
