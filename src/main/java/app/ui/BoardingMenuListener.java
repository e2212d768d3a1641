/*
 * Click handler for the Boarding screen. Its action code, fixed at construction, selects one
 * response: opening Home, retrying the card load, opening a media tool through the
 * storage-permission helper, or showing the PIN dialog. Every branch except Home and retry logs an
 * analytics event before acting.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.convert.MediaUtilsKt;
import app.ui3.MediaUriChecker;
import network.NetworkUtils;
import app.pin.PinMode;
import prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.boarding.Boarding;
import com.pelnevik.video.downloader.extractAudios.ExtractAudios;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.mergeVideos.MergeVideos;
import com.pelnevik.video.downloader.playlists.Playlists;
import com.pelnevik.video.downloader.trimVideos.TrimVideos;
import app.events.EventCallBacks;

public final class BoardingMenuListener implements View.OnClickListener {
    /**
     * 0 Home, 1 retry, 2 MergeVideos, 3 TrimVideos, 4 ExtractAudios, 5 PIN dialog, any other value
     * Playlists.
     */
    public final int action;

    public final Boarding boarding;

    public BoardingMenuListener(Boarding boarding, int action) {
        this.action = action;
        this.boarding = boarding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Throws NullPointerException if no Boarding was supplied, before anything starts.
                Intrinsics.checkNotNullParameter(boarding, "this$0");
                boarding.startActivity(new Intent(boarding, Home.class));
                // Boarding finishes right after Home starts, so going back from Home does not
                // return here. The ad helper is then called with the finishing activity and a null
                // second argument.
                boarding.finish();
                MediaUriChecker.showAdThenNavigate(boarding, null);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(boarding, "this$0");
                // Reloads only when a connection is present. Otherwise a toast asks the user to
                // connect and nothing is reloaded.
                boolean connected = NetworkUtils.isConnected(boarding);
                if (connected) {
                    boarding.reload();
                    return;
                } else {
                    String string = boarding.getString(R.string.ConnectInternet);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    MediaUtilsKt.showToast(boarding, string);
                    return;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(boarding, "this$0");
                EventCallBacks.logEvent("Boarding2MoveToMerge");
                // The tool activity is not started directly: a new instance goes to the permission
                // helper together with the Boarding host, and branches 3, 4 and default do the
                // same.
                MediaUtilsKt.requestStoragePermissions(boarding, new MergeVideos());
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(boarding, "this$0");
                EventCallBacks.logEvent("Boarding2MoveToTrim");
                MediaUtilsKt.requestStoragePermissions(boarding, new TrimVideos());
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(boarding, "this$0");
                EventCallBacks.logEvent("Boarding2MoveToExtract");
                MediaUtilsKt.requestStoragePermissions(boarding, new ExtractAudios());
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(boarding, "this$0");
                EventCallBacks.logEvent("Boarding2MoveToPrivateVideos");
                String pin = PreferenceStore.getPin(boarding);
                // An empty stored PIN selects CreatePin mode; any other stored value selects
                // EnterPin.
                boarding.showPinDialog(Intrinsics.areEqual(pin, "") ? PinMode.CreatePin : PinMode.EnterPin);
                return;
            }
            // Any code other than 0 to 5 ends up here.
            default: {
                Intrinsics.checkNotNullParameter(boarding, "this$0");
                EventCallBacks.logEvent("Boarding2MoveToPlaylist");
                MediaUtilsKt.requestStoragePermissions(boarding, new Playlists());
                return;
            }
        }
    }
}
