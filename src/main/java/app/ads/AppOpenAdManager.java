package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.m0_2;

import app.ads.callback.FullScreenCallback;
import app.ads.request.AdRequest;
import app.ads.request.AdRequestBuilder;
import app.ads.task.AdLoadTask;
import app.common.Preconditions;
import app.concurrency.ThreadPools;
import app.runtime.KotlinIntrinsics;
import app.ui3.MediaUriChecker;

import com.google.android.gms.internal.ads.ce_2;
import com.google.android.gms.internal.ads.le_2;
import com.google.android.gms.internal.ads.ph_2;
import com.google.android.gms.internal.ads.uh;
import com.google.android.gms.internal.ads.vi;

import ads.loader.AdSettings;

import java.util.Date;

/**
 * Tracks the current activity and, on start, shows a cached ad if it is fresh; otherwise it asks
 * for a new one.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public final Context context;
    public final String adUnitId;
    public Activity currentActivity;
    public ce_2 appOpenAd;
    public final String splashActivityName;

    public boolean isLoading;

    /**
     * Static, so it is shared by all instances. It is set before showing, so a second onStart does
     * not show another ad.
     */
    public static boolean isShowing;
    public long loadTime;

    public AppOpenAdManager(Context _context, String _adUnitId) {
        context = _context;
        adUnitId = _adUnitId;
        // Activities whose simple class name equals this are never stored as currentActivity.
        splashActivityName = "Splash";
        ((Application) context).registerActivityLifecycleCallbacks(this);
        // Registered as a lifecycle observer in the constructor, so onStart can fire as soon as
        // construction finishes.
        m0_2.T.Q.a(this);
    }

    @Override
    public final void a(LifecycleOwner owner) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void b(LifecycleOwner owner) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
    }

    /**
     * Returns without a request while a load is running or a loaded ad is under four hours old (4
     * * 3600 * 1000L = 14,400,000 ms). && binds tighter than ||, so isLoading alone is enough to
     * return.
     */
    public final void loadAd() {

        // A loaded ad is reused for up to four hours.
        if (appOpenAd != null && ((new Date()).getTime() - loadTime < 4 * 3600 * 1000L) || isLoading) {
            return;
        }

        // Set before the request starts; AdLoadCallback clears it on both success and failure, so
        // a call made in between returns early.
        isLoading = true;

        AdLoadCallback callback = new AdLoadCallback(this);

        AdRequestBuilder builder = new AdRequestBuilder();

        AdRequest adRequest = new AdRequest(builder);

        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        // Both loading paths below are started from the main thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        uh.a(context);

        // When the flag is on, loading runs on the background executor.
        if ((Boolean) vi.b.m()) {
            // Both flags must be true. A null from either lookup would throw when unboxed to
            // boolean.
            ph_2 flag = uh.ka;
            if ((Boolean) AdSettings.instance.flags.get(flag)) {
                ThreadPools.executor.execute(new AdLoadTask(context, adUnitId, adRequest, callback, 4, 0));
                // This path returns early, so the direct load below runs only when either flag is
                // false.
                return;
            }
        }

        new le_2(context, adUnitId, adRequest.requestData, 3, callback).a();

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        // Cleared when any activity is destroyed, not only the stored one, so onStart shows
        // nothing until another activity starts.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        KotlinIntrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        // Compared by simple name only, so a class named Splash in any package is skipped.
        if (!KotlinIntrinsics.areEqual(activity.getClass().getSimpleName(), splashActivityName)) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {

        KotlinIntrinsics.checkNotNullParameter(owner, "owner");

        Log.d("gsfgdf", context.getClass().getSimpleName());

        // Shows only when no ad is showing and the cached ad is under four hours old; otherwise it
        // falls through to loading.
        if (!isShowing && appOpenAd != null && ((new Date()).getTime() - loadTime < 4 * 3600 * 1000L)) {
            Activity _activity = currentActivity;
            // With no current activity, or with ads disabled, control falls through to loadAd,
            // which returns early while the cached ad is still fresh.
            if (_activity != null && !MediaUriChecker.adsDisabled) {
                // Set before the ad is shown, so a reentrant onStart cannot show it twice.
                isShowing = true;
                FullScreenCallback callback = new FullScreenCallback(1, this);
                ce_2 ad = appOpenAd;
                // appOpenAd is a mutable field, so it is re-read and null-checked before each use.
                if (ad != null)
                    ad.b.L = callback;
                ad = appOpenAd;
                if (ad != null)
                    ad.b(_activity);
                // Returning skips loadAd; the shown ad stays in appOpenAd.
                return;
            }
        }

        // loadAd also checks isLoading itself, so this check only avoids the call.
        if (!isLoading)
            loadAd();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void x(LifecycleOwner owner) {
    }
}
