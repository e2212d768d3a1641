/*
 * Robolectric tests that drive the home screen. They tap its tiles and check which screen each
 * started intent names, then build that screen from the intent. Further tests cover the paste
 * button with an empty link box, a clipboard link reaching the link box once the window gains
 * focus, and the Dexter permission request whose denial leads to the app-details settings page.
 * All of them run on the shared fake application and main looper, so posted work only happens when
 * a test idles the looper. The click helper, which MergeTest also uses, idles the looper and then
 * takes the next started intent.
 */
package com.pelnevik.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import org.robolectric.RuntimeEnvironment;
import com.karumi.dexter.DexterActivity;
import com.pelnevik.video.downloader.browser.Browser;
import com.pelnevik.video.downloader.downloads.Downloads;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.movies.Movies;
import com.pelnevik.video.downloader.news.News;
import com.pelnevik.video.downloader.trending.Trending;
import com.pelnevik.video.downloader.trimVideos.TrimVideos;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Granted before Home is built in tilesOpenTheirScreens only. In
     * deniedPermissionsShowTheSettingsDialog nothing is granted, and there the extract tile's
     * click leads to a DexterActivity intent.
     */
    static final String[] STORAGE = {"android.permission.POST_NOTIFICATIONS",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};

    /** Tells the app it is online: the active network has the INTERNET capability. */
    static void goOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities object is built and filled through its shadow, then attached to
        // whichever network the manager reports as active. Code that asks for the active network's
        // capabilities then sees INTERNET.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Returns null when the click started nothing. Each call removes one intent from the shadow's
     * queue of started activities, so consecutive clicks each see only their own intent.
     */
    static Intent click(Home home, int viewId) {
        home.findViewById(viewId).performClick();
        // Runs the main-looper tasks the click posted, so an activity start made from a posted
        // task is in the queue before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Fails on a null intent. asSubclass throws if the class is not an Activity.
     */
    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the target through create, start and resume, so an exception in the opened
        // screen's startup fails the calling test.
        Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup();
    }

    @Test
    public void tilesOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        goOnline();
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        Intent browser = click(home, R.id.browserTile);
        // The browser tile's intent carries the start page in the "url" extra.
        assertEquals("https://google.com", browser.getStringExtra("url"));
        assertOpens(Browser.class, browser);
        assertOpens(TrimVideos.class, click(home, R.id.trimTile));
        assertOpens(Downloads.class, click(home, R.id.downloadsTile));
        assertOpens(News.class, click(home, R.id.newsTile));
        Intent trending = click(home, R.id.trendingTile);
        // The trending tile's intent carries the "search" extra set to "All".
        assertEquals("All", trending.getStringExtra("search"));
        assertOpens(Trending.class, trending);
        assertOpens(Movies.class, click(home, R.id.moviesTile));
    }

    @Test
    public void downloadWithEmptyLinkBoxShowsNoLinkToast() {
        goOnline();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The box is emptied explicitly, so the toast is compared against the no_link string
        // resource and not against whatever the screen put there.
        home.binding.linkInput.setText("");
        click(home, R.id.pasteButton);
        assertEquals(home.getString(R.string.no_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkCopiedOutsideTheAppFillsTheLinkBox() {
        String link = "https://example.com/video.mp4";
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is placed before the activity exists. The box is only checked after the
        // window-focus event and a looper idle.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(link, controller.get().binding.linkInput.getText().toString());
    }

    @Test
    public void deniedPermissionsShowTheSettingsDialog() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // No permissions were granted, so this click's intent is Dexter's own activity and not a
        // feature screen.
        Intent dexter = click(home, R.id.extractTile);
        // Dexter asks through its own transparent Activity: run it and deny what it asks.
        DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        // The result array is sized to the request, so every requested permission gets a DENIED
        // entry.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Pressing the dialog's positive button must start an intent whose action is the
        // app-details settings page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }
}
