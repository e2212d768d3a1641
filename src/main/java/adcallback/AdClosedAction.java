/*
 * Runs one follow-up step after a full-screen ad has closed, or straight away when there is no ad,
 * with the step chosen by kind when the listener fires. Each step reads or writes state shared
 * with other screens: the static counter and url in BrowserHelper, or the "launch" preferences
 * file.
 */
package adcallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import adload.AdLoadListener;

import app.events.EventCallBacks;
import app.ui3.MediaUriChecker;

import browser.BrowserHelper;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.homeScreen.Home;

import prefs.PreferenceStore;

/**
 * The app's AdClosedListener. Kind 0 counts screens and loads an interstitial every
 * BrowserHelper.adShowInterval calls; kind 1 opens BrowserHelper.pendingUrl; any other kind moves
 * from Languages to Home once.
 */
public final class AdClosedAction implements AdClosedListener {

    public final int kind;
    public final Activity activity;

    public AdClosedAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 0:
                // Worked example: with adShowInterval 3 and the counter at 0, the first three
                // calls only raise it to 3. The fourth call finds 3 >= 3, resets it, requests the
                // ad and then raises it to 1. Later ads come on the seventh call, the tenth, and
                // so on.
                if (BrowserHelper.adShowCounter >= BrowserHelper.adShowInterval) {
                    BrowserHelper.adShowCounter = 0;
                    MediaUriChecker.showInterstitialAd(activity, activity.getString(R.string.Interstitial_Activities_Id),
                            new AdLoadListener(2));
                }
                // This runs after a reset too, so the counter starts again at 1 rather than 0.
                BrowserHelper.adShowCounter++;
                break;
            case 1:
                // The static field is read once into a local, so the null check and the Intent use
                // the same value; a null url opens nothing.
                String url = BrowserHelper.pendingUrl;
                if (url != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;
            default:
                // The flag goes false in the "launch" preferences file before the event is logged
                // and Home starts. apply queues the disk write in the background instead of
                // blocking this callback.
                if (PreferenceStore.isLaunchPending(activity)) {
                    SharedPreferences.Editor editor = activity.getSharedPreferences("launch", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("launch", false);
                    editor.apply();
                    EventCallBacks.logEvent("LanguageMoveToHome");
                    activity.startActivity(new Intent(activity, Home.class));
                }
                break;
        }
    }
}
