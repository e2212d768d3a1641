/*
 * Loads and shows an app-open ad when the whole app returns to the foreground. The constructor
 * registers this object both for activity callbacks and for process lifecycle events. The activity
 * callbacks track the latest started activity that is not the splash screen. The process onStart
 * either shows a cached ad under four hours old or starts a new load. AdLoadCallback writes
 * appOpenAd, loadTime and isLoading back into this object, and the static isShowing flag blocks a
 * second show while it is true.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.callback.FullScreenCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.MediaUriChecker;

import java.util.Date;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public final Context context;
    public final String adUnitId;
    /**
     * The most recently started activity other than Splash, cleared when any activity is
     * destroyed; while it is null, no ad can be shown.
     */
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    /**
     * Compared with the simple class name of each started activity, so an activity class named
     * Splash never becomes currentActivity.
     */
    public final String splashActivityName;

    /**
     * True from the start of loadAd until AdLoadCallback reports success or failure, which stops
     * loads from overlapping.
     */
    public boolean isLoading;

    /**
     * Static, so every manager instance shares it; set just before show and checked in onStart.
     */
    public static boolean isShowing;
    /**
     * Milliseconds since the epoch at which appOpenAd loaded, written by AdLoadCallback.
     */
    public long loadTime;

    public AppOpenAdManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        splashActivityName = "Splash";
        ((Application) context).registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public final void loadAd() {

        // A loaded ad is reused for up to four hours.
        if (appOpenAd != null && ((new Date()).getTime() - loadTime < 4 * 3600 * 1000L) || isLoading) {
            // Reached when a fresh ad is cached or a load is already running, because && binds
            // tighter than ||. For example, an ad loaded 3 hours ago (10,800,000 ms, under
            // 14,400,000) blocks a reload, but one loaded 5 hours ago does not.
            return;
        }

        // Set before the request so that calls made before the callback fires return early.
        isLoading = true;

        AdLoadCallback callback = new AdLoadCallback(this);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();

        // Runs asynchronously; the outcome arrives in AdLoadCallback, which updates this object.
        AppOpenAd.load(context, adUnitId, adRequest, callback);

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Cleared when any activity is destroyed, not only the stored one, so onStart skips
        // showing until another activity starts.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!Intrinsics.areEqual(activity.getClass().getSimpleName(), splashActivityName)) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {

        Intrinsics.checkNotNullParameter(owner, "owner");

        Log.d("AppOpenAdManager", context.getClass().getSimpleName());

        // Shows only when no ad is showing and the cached ad is under four hours old (4 * 3600 *
        // 1000 = 14,400,000 ms).
        if (!isShowing && appOpenAd != null && ((new Date()).getTime() - loadTime < 4 * 3600 * 1000L)) {
            Activity activity = currentActivity;
            // Needs a foreground activity to host the ad, and MediaUriChecker.adsDisabled must be
            // false.
            if (activity != null && !MediaUriChecker.adsDisabled) {
                // Set before show so that a later onStart cannot start a second show.
                isShowing = true;
                // Attached before show so the callback receives the ad's full-screen events.
                FullScreenCallback callback = new FullScreenCallback(1, this);
                AppOpenAd ad = appOpenAd;
                if (ad != null)
                    ad.setFullScreenContentCallback(callback);
                ad = appOpenAd;
                if (ad != null)
                    ad.show(activity);
                // Returns without loading, so no new ad is requested in the same call that shows
                // one.
                return;
            }
        }

        // Reached when the ad is missing, stale or already showing, or when there is no activity
        // to host it. loadAd still returns early if the cached ad is fresh, for example when only
        // currentActivity was null.
        if (!isLoading)
            loadAd();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }
}
