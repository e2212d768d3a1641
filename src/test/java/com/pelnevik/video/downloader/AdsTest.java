package com.pelnevik.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.ads.AppOpenAdManager;
import app.trim2.TrimmedVideosScreen;
import app.ui3.MediaUriChecker;
import browser.BrowserHelper;
import com.google.android.gms.ads.AdMobStandIn;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.languages.ui.Languages;
import com.pelnevik.video.downloader.splash.Splash;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static void idle() {
        // Runs every task queued on the main looper so that posted callbacks finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The process comes (back) to the front. Robolectric installs no manifest providers, so androidx.startup never
     * starts ProcessLifecycleOwner here: the host moves its lifecycle as Android would.
     */
    static void processToFront() {
        // The cast holds because ProcessLifecycleOwner's lifecycle is a LifecycleRegistry.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Stop, then start, replays a return to the foreground, which is what the app-open manager
        // listens for.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    static long logs(String tag, String text) {
        // Counts lines that contain the text rather than equal it, because other messages share
        // the tag.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    /** The ad statics start as in a fresh process (the JVM keeps them from test to test). */
    @Before
    public void freshProcess() {
        // These statics outlive each test in the JVM, so every test starts from zero and no cached
        // ad.
        BrowserHelper.adShowCounter = 0;
        MediaUriChecker.interstitialAd = null;
        MediaUriChecker.adRequested = false;
        AppOpenAdManager.isShowing = false;
    }

    @After
    public void standInsBackToDefault() {
        AdMobStandIn.dismiss();
        AdMobStandIn.fill = false;
        UserMessagingPlatform.consentRequired = false;
        UserMessagingPlatform.consentObtained = false;
        AppUpdateManagerFactory.updateAvailable = false;
        FirebaseRemoteConfig.values.clear();
        // ProcessLifecycleOwner is one per JVM, so this app's manager is removed before later
        // tests move it.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((VideoApp) RuntimeEnvironment.getApplication()).appOpenAdManager);
    }

    /** V1: the app-open ad loaded at start shows when the app comes back, and the next one loads once it closes. */
    @Test
    public void appOpenAdShownOnReturnAndReloadedAfterClose() {
        AdMobStandIn.fill = true;
        AppOpenAdManager manager = ((VideoApp) RuntimeEnvironment.getApplication()).appOpenAdManager;
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The first return only loads an ad; there is none cached to show yet.
        processToFront();
        idle();
        assertNotNull(manager.appOpenAd);
        assertFalse(AdMobStandIn.isShowing());

        // The second return finds the ad cached and shows it over Home at once.
        processToFront();
        assertTrue(AdMobStandIn.isShowing());
        assertTrue(AppOpenAdManager.isShowing);
        assertEquals(home, manager.currentActivity);

        // Closing it clears isShowing and the next ad loads (counted by AdLoadCallback's log: ProcessLifecycleOwner
        // is one per JVM, so managers of earlier tests' apps may hear the same events).
        long loaded = logs("AdLoadCallback", "loaded");
        // Closing the ad must clear isShowing before the reload, or the next return would not show
        // the new ad.
        AdMobStandIn.dismiss();
        assertFalse(AppOpenAdManager.isShowing);
        idle();
        assertEquals(loaded + 1, logs("AdLoadCallback", "loaded"));
    }

    /** V2: without an ad the gate's listener runs at once (every 3rd screen change asks for one); with one, it runs when the ad closes. */
    @Test
    public void interstitialGateWithAndWithoutAd() throws IOException {
        HomeTest.goOnline();
        AdMobStandIn.fill = true;
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Clicks one to three only count up; none of them asks for an ad.
        for (int i = 1; i <= 3; i++) {
            home.findViewById(R.id.newsTile).performClick();
            assertEquals(i, BrowserHelper.adShowCounter);
        }
        assertNull(MediaUriChecker.interstitialAd);
        // The fourth click is the one that requests an interstitial; it loads but does not show
        // yet.
        home.findViewById(R.id.newsTile).performClick();
        idle();
        assertNotNull(MediaUriChecker.interstitialAd);
        assertFalse(AdMobStandIn.isShowing());

        // Home's earlier starts are cleared so that the next started activity is the one after
        // Done.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Languages languages = Robolectric.buildActivity(Languages.class).setup().get();
        languages.findViewById(R.id.done).performClick();
        // With an ad cached, Done shows it and holds back the start of Home.
        assertTrue(AdMobStandIn.isShowing());
        assertNull(shadowOf(languages).getNextStartedActivity());
        AdMobStandIn.dismiss();
        // Home starts only on dismissal, and the used ad is dropped.
        assertEquals(Home.class.getName(), shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
        assertNull(MediaUriChecker.interstitialAd);

        // With fill, the trim picker's banner loads and shows.
        TestMedia.setUp("1000");
        TestMedia.addVideo(folder.getRoot(), "clip1.mp4", "a.mp4", "Camera", "1000");
        TrimmedVideosScreen picker = TestMedia.tab(TrimTest.openTrim().get(), TrimmedVideosScreen.class);
        idle();
        // The banner is the first child of adVideoToTrim, and with fill it holds one loaded view.
        AdView banner = (AdView) picker.binding.adVideoToTrim.getChildAt(0);
        assertEquals(picker.getString(R.string.Banner_Id), banner.getAdUnitId());
        assertEquals(1, banner.getChildCount());
    }

    /** V3: the splash asks for consent; a form closed without consent shows again, and ads load once it is given; a cached ad is the splash's. */
    @Test
    public void consentFormShownAgainUntilConsentGiven() {
        HomeTest.goOnline();
        AdMobStandIn.fill = true;
        UserMessagingPlatform.consentRequired = true;
        Robolectric.buildActivity(Splash.class).setup();
        idle();
        // A form closed without consent goes back through the failure branch, which logs "null:
        // null" and asks again.
        UserMessagingPlatform.dismissConsentForm(false);
        idle();
        assertEquals(1, logs("Consent gathering fail", "null: null"));
        assertNull(MediaUriChecker.interstitialAd);

        // This time consent is given; the second log line comes from the same path before the ads
        // load.
        UserMessagingPlatform.dismissConsentForm(true);
        idle();
        assertEquals(2, logs("Consent gathering fail", "null: null"));
        assertNotNull(MediaUriChecker.interstitialAd);

        // The next start finds the interstitial cached and logs the splash's event.
        Robolectric.buildActivity(Splash.class).setup();
        // The second splash finds the interstitial already cached and reports it rather than
        // loading again.
        idle();
        assertEquals(1, logs("FirebaseAnalytics", "event SplashAdLoaded"));
    }

    /** V4: Home starts the update type the remote flag names; on DOWNLOADED the Snackbar's Install completes it. */
    @Test
    public void updateTypeFollowsRemoteFlagAndInstallCompletes() {
        AppUpdateManagerFactory.updateAvailable = true;
        // Play Core update types: 0 starts the flexible flow, 1 the immediate one.
        FirebaseRemoteConfig.values.put("update_type", "0");
        Robolectric.buildActivity(Home.class).setup();
        idle();
        assertEquals(1, logs("AppUpdateManager", "startUpdateFlowForResult type 0"));
        // Each Home reads the flag when it starts, so changing it between builds changes only the
        // second flow.
        FirebaseRemoteConfig.values.put("update_type", "1");
        Home immediate = Robolectric.buildActivity(Home.class).setup().get();
        idle();
        assertEquals(1, logs("AppUpdateManager", "startUpdateFlowForResult type 1"));

        // DOWNLOADED is the state in which the flexible flow waits for the user to install.
        AppUpdateManagerFactory.postInstallState(InstallStatus.DOWNLOADED);
        idle();
        // One Snackbar shows at a time: the last one asked for, here over the second Home.
        TextView install = immediate.findViewById(R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());
        // Nothing completes until the Install action is tapped.
        assertEquals(0, logs("AppUpdateManager", "completeUpdate"));
        install.performClick();
        assertEquals(1, logs("AppUpdateManager", "completeUpdate"));
    }

    /** V5: an event of the app's screens reaches the analytics stand-in. */
    @Test
    public void eventReachesAnalytics() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.facebookTile).performClick();
        // One click logs exactly one event under the analytics tag.
        assertEquals(1, logs("FirebaseAnalytics", "event HomeMoveToBrowser"));
    }
}
