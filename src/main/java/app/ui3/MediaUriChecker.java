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

import recycler.RecyclerLayoutManager;
import recycler.RecyclerOrientationHelper;
import recycler.RecyclerState;

import util.KotlinIntrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.languages.ui.Languages;
import com.google.android.gms.internal.ads.lb_2;
import com.google.android.gms.internal.ads.xm;

import activity.BarStyle;
import activity.OnBackPressedDispatcherOwner;

import ads.loader.ContentCallbackProxy;
import ads.loader.InterstitialAdService;

import appops.AppOpsCompat;
import appops.AppOpsCompat29;

import logging.SdkLogger;

import java.util.Objects;

import viewgroup.LayoutSuppression;

import adload.AdLoadListener;

import prefs.PreferenceStore;

import browser.BrowserHelper;

import adcallback.AdClosedListener;
import adcallback.FullScreenCallback;
import adcallback.InterstitialLoadCallback;

import edgeeffect.EdgeEffectApi31;
import edgeeffect.EdgeEffectLegacy;

import request.AdRequestBuilder;
import request.AdRequestOptions;

import network.NetworkUtils;

import interstitial.InterstitialAdHandle;

import app.ads.AppOpenAdManager;

/**
 * Static helpers for permission checks, list scrolling metrics, bitmaps, views and interstitial ads.
 */
public abstract class MediaUriChecker {
    /**
     * Returns PERMISSION_DENIED if the permission is denied or no package matches the uid, and -2
     * if it is granted but its app op is not MODE_ALLOWED. Otherwise it returns
     * PERMISSION_GRANTED, also for permissions with no op.
     */
    public static int checkPermissionAndOp(Context mContext, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String opPackage = mContext.getPackageName();

        int permissionStatus = mContext.checkPermission(permission, pid, uid);
        if (permissionStatus == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        } else {
            String op = AppOpsCompat.permissionToOp(permission);
            if (op == null) return PackageManager.PERMISSION_GRANTED;
            // A null package name falls back to the first package of this uid; if none is found,
            // the result is denied.
            if (opPackage == null) {
                String[] packages = mContext.getPackageManager().getPackagesForUid(uid);
                if (packages == null || packages.length <= 0) return PackageManager.PERMISSION_DENIED;
                opPackage = packages[0];
            }
            int opMode = noteProxyOpNoThrow(mContext, op, opPackage, uid);
            if (opMode != AppOpsManager.MODE_ALLOWED) return -2;
        }
        return PackageManager.PERMISSION_GRANTED;
    }

    /**
     * For this app itself on Q and later, two checks must both give MODE_ALLOWED: the calling uid
     * with the package, then the given uid with this context's op package name. The first other
     * mode is returned.
     */
    private static int noteProxyOpNoThrow(Context mContext, String op, String proxiedPackageName, int proxiedUid) {
        if (Process.myUid() == proxiedUid && Objects.equals(mContext.getPackageName(), proxiedPackageName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppOpsManager appOpsManager = AppOpsCompat29.getAppOpsManager(mContext);

                int mode = AppOpsCompat29.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), proxiedPackageName);
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    String myAttributionTag = AppOpsCompat29.getOpPackageName(mContext);
                    mode = AppOpsCompat29.checkOpNoThrow(appOpsManager, op, proxiedUid, myAttributionTag);
                }
                return mode;
            } else {
                return AppOpsCompat.noteProxyOpNoThrow(AppOpsCompat.getSystemService(mContext, AppOpsManager.class), op, proxiedPackageName);
            }
        } else {
            return AppOpsCompat.noteProxyOpNoThrow(AppOpsCompat.getSystemService(mContext, AppOpsManager.class), op, proxiedPackageName);
        }
    }

    /**
     * True only for content URIs with the MediaStore authority; null gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null &&
                ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) &&
                MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    public static boolean canSuppressLayout = true;
    public static Boolean instantAppCache;
    public static Context appContext;

    /**
     * Returns 0 with no children, no items or a missing edge view. Without isInLayoutManager it
     * counts items, so positions 3 and 7 give 5. With it, it measures pixels from startChild's
     * start to endChild's end, capped at total space: 40 to 1240 with 1000 space gives 1000.
     */
    public static int computeSpanCount(RecyclerState layoutState, RecyclerOrientationHelper orientationHelper,
                                       View startChild, View endChild,
                                       RecyclerLayoutManager layoutManager, boolean isInLayoutManager) {
        if (layoutManager.getChildCount() == 0 || layoutState.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!isInLayoutManager) {
            return Math.abs(RecyclerLayoutManager.getPosition(startChild) - RecyclerLayoutManager.getPosition(endChild)) + 1;
        }
        final int extent = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild);
        return Math.min(orientationHelper.getTotalSpace(), extent);
    }

    /**
     * start counts the items before the first visible one, or after the last when index is true:
     * 50 items showing 10 to 14 give 35. With baseline it becomes pixels at the average child
     * size: 500 px over 5 children is 100, so 10 items plus a start child 30 px above the padded
     * start give 1030.
     */
    public static int computeItemOffset(RecyclerState layoutState, RecyclerOrientationHelper orientationHelper,
                                        View startChild, View endChild,
                                        RecyclerLayoutManager layoutManager, boolean baseline,
                                        boolean index) {
        if (layoutManager.getChildCount() == 0 || layoutState.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        final int minPosition = Math.min(RecyclerLayoutManager.getPosition(startChild), RecyclerLayoutManager.getPosition(endChild));
        final int maxPosition = Math.max(RecyclerLayoutManager.getPosition(startChild), RecyclerLayoutManager.getPosition(endChild));
        final int start = index
                ? Math.max(0, layoutState.getItemCount() - maxPosition - 1)
                : Math.max(0, minPosition);
        if (!baseline) {
            return start;
        }
        final int end = Math.abs(RecyclerLayoutManager.getPosition(startChild) - RecyclerLayoutManager.getPosition(endChild)) + 1;
        final int diff = Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild));
        final float average = diff / (float) end;
        return Math.round(start * average + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startChild)));
    }

    /**
     * Without isInLayoutManager this is the item count. Otherwise it is the average child size
     * times the item count, truncated: 5 children over 500 px and 50 items give 5000.
     */
    public static int computeItemSize(RecyclerState layoutState, RecyclerOrientationHelper orientationHelper, View startChild, View endChild, RecyclerLayoutManager layoutManager, boolean isInLayoutManager) {
        if (layoutManager.getChildCount() == 0 || layoutState.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!isInLayoutManager) {
            return layoutState.getItemCount();
        }
        final int start = Math.abs(RecyclerLayoutManager.getPosition(startChild) - RecyclerLayoutManager.getPosition(endChild)) + 1;
        final int end = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild);
        final float average = end / (float) start;
        return (int) (average * layoutState.getItemCount());
    }

    public abstract void applyStatusBarStyle(
            BarStyle statusBarStyle, BarStyle navigationBarStyle,
            Window window,
            View statusBarBackdropView, boolean statusBarColorNeedsLightContent,
            boolean forceNavigationBarScrim
    );

    public void onWindowReady(Window window) {}

    /**
     * Searches parent's children in order, not parent itself, and the first match wins. A
     * non-ViewGroup or no match gives null.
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

    public static void setBackPressedDispatcherOwner(View $this$setBackPressedDispatcherOwner, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        KotlinIntrinsics.checkNotNullParameter($this$setBackPressedDispatcherOwner, "<this>");
        KotlinIntrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        $this$setBackPressedDispatcherOwner.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    /**
     * Throws IllegalStateException for a recycled bitmap. If getAllocationByteCount throws, the
     * size is estimated instead: 100 x 50 ARGB_8888 gives 20000 bytes.
     */
    public static final int getBitmapByteSize(Bitmap bitmap) {
        if (!(!bitmap.isRecycled())) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            return bitmap.getWidth() * bitmap.getHeight() * getBytesPerPixel(bitmap.getConfig());
        }
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // The version test runs first so HARDWARE is never read before O.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && config == Bitmap.Config.HARDWARE;
    }

    /**
     * ALPHA_8 is 1, RGB_565 and ARGB_4444 are 2, and RGBA_F16 from O is 8. Any other config, null
     * included, is 4.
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
     * min is tested first: clamp(-3, 0, 9) is 0 and clamp(12, 0, 9) is 9.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static void showAdThenNavigate(Activity ctx, AdClosedListener onAdClosed) {
        KotlinIntrinsics.checkNotNullParameter(ctx, "ctx");

        // The cached ad is shown only when ads are enabled and no app-open ad is on screen. Its
        // content callback is set before show so that closing it reaches onAdClosed; a
        // RemoteException there is only logged.
        if (interstitialAd != null && !adsDisabled && !AppOpenAdManager.isShowing) {
            InterstitialAdHandle ad = interstitialAd;
            if (ad != null) {
                FullScreenCallback fullScreenCallback = new FullScreenCallback(0, onAdClosed);
                xm adImpl = (xm) ad;
                try {
                    InterstitialAdService service = adImpl.c;
                    if (service != null) {
                        service.setContentCallback(new ContentCallbackProxy(fullScreenCallback));
                    }
                } catch (RemoteException e) {
                    SdkLogger.logError("#007 Could not call remote method.", e);
                }
            }
            InterstitialAdHandle currentAd = interstitialAd;
            if (currentAd != null) {
                currentAd.show(ctx);
            }
            return;
        }

        if (onAdClosed != null) {
            lb_2 listener = (lb_2) onAdClosed;
            Activity activity = listener.b;
            switch (listener.a) {
                case 0:
                    // The counter resets to 0 and then becomes 1, so a load starts every
                    // adShowInterval-th call, e.g. every third call for an interval of 3.
                    if (BrowserHelper.adShowCounter >= BrowserHelper.adShowInterval) {
                        BrowserHelper.adShowCounter = 0;
                        String string = activity.getString(R.string.Interstitial_Activities_Id);
                        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        showInterstitialAd(activity, string, new AdLoadListener(2));
                    }
                    BrowserHelper.adShowCounter++;
                    break;
                case 1:
                    String str = BrowserHelper.pendingUrl;
                    KotlinIntrinsics.checkNotNull(str);
                    KotlinIntrinsics.openLink(activity, str);
                    break;
                default:
                    // This case requires the activity to be a Languages; any other type fails the
                    // cast.
                    Context context = (Languages) activity;
                    if (PreferenceStore.isLaunchPending(context)) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("launch", Context.MODE_PRIVATE);
                        KotlinIntrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        // Clearing the launch flag before Home starts makes this move happen only
                        // once.
                        SharedPreferences.Editor splEdit = sharedPreferences.edit();
                        splEdit.putBoolean("launch", false);
                        splEdit.apply();
                        KotlinIntrinsics.logEvent("LanguageMoveToHome");
                        context.startActivity(new Intent(context, Home.class));
                    }
                    break;
            }
        }
    }

    public static boolean adRequested;
    public static InterstitialAdHandle interstitialAd;
    public static boolean adsDisabled;

    /**
     * The result is cached together with the application context it came from and recomputed when
     * that context changes; the lock guards both statics. Without platform support, finding the
     * instant-apps runtime class decides the result.
     */
    public static synchronized boolean isInstantApp2(Context ctx) {
        boolean isInstantApp;
        Context appContext = ctx.getApplicationContext();
        if (MediaUriChecker.appContext == null || instantAppCache == null || MediaUriChecker.appContext != appContext) {
            instantAppCache = null;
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
     * Below Q, the first NoSuchMethodError clears canSuppressLayout, so later calls skip the
     * attempt.
     */
    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppressed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LayoutSuppression.suppressLayout(viewGroup, suppressed);
            return;
        }
        // Workaround for suppressLayout() throwing NoSuchMethodError on older versions.
        if (!MediaUriChecker.canSuppressLayout) return;
        try {
            LayoutSuppression.suppressLayout(viewGroup, suppressed);
        } catch (NoSuchMethodError ignored) {
            MediaUriChecker.canSuppressLayout = false;
        }
    }

    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0F;
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            EdgeEffectLegacy.onPull(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }
    }

    public static void showInterstitialAd(Activity ctx, String adUnitId, AdLoadListener onAdClosed) {
        KotlinIntrinsics.checkNotNullParameter(ctx, "ctx");

        // With an ad already cached, only an event is logged, with type 0 as the splash one; the
        // listener is not called.
        if (interstitialAd != null) {
            if (onAdClosed.type == 0) {
                KotlinIntrinsics.logEvent("SplashAdLoaded");
            } else KotlinIntrinsics.logEvent("ActivitiesAdLoaded");
            return;
        }

        // When offline, onFailed is called and nothing loads.
        if (!NetworkUtils.isConnected(ctx)) {
            onAdClosed.onFailed("Internet connection not detected. Please check your connection and try again.");
            return;
        }

        InterstitialLoadCallback callback = new InterstitialLoadCallback(onAdClosed);
        // adRequested is set before loading and is not cleared in this class, so later calls here
        // start no new load.
        if (!adRequested) {
            adRequested = true;
            AdRequestBuilder adScreen = new AdRequestBuilder();
            AdRequestOptions adRequest = new AdRequestOptions(adScreen);
            InterstitialAdHandle.load(ctx, adUnitId, adRequest, callback);
        }
    }
}
