/*
 * Main screen that wires its tiles and input boxes, starts searches and browser visits, and
 * handles a quality picked for a link download. onCreate attaches one listener per entry of TILES,
 * handles the search box's search action, and fetches Remote Config to choose an in-app update
 * type. Each time the window regains focus, a clipboard check is posted on the link box. A picked
 * quality dismisses the quality dialog, queues the download and shows a dialog pointing to
 * Downloads.
 */
package com.pelnevik.video.downloader.homeScreen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.adapter.ClickDispatcher;
import app.convert.MediaUtilsKt;
import app.home.ClipboardChecker;
import app.home.HomeClickListener;
import app.pin.PinDialog;
import app.pin.PinMode;
import app.ui.VideoHostScreen;
import app.ui.formats.DownloadStarter;

import appupdate.ui.InAppUpdateKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.browser.Browser;
import com.pelnevik.video.downloader.searchVideo.SearchVideo;

import databinding.HomeBinding;

/** Main screen: link download box, search box and the tiles of every tool and site. */
public class Home extends VideoHostScreen implements DownloadStarter {
    public HomeBinding binding;
    /** The quality dialog of a link download. */
    public Dialog downloadDialog;

    /**
     * Pairs of view id and listener code. HomeClickListener gets the code, so a tile's action
     * depends on its code, not its place in the array, and each id must exist in the layout.
     */
    private static final int[][] TILES = {
            {R.id.browserTile, 0}, {R.id.whatsappTile, 1}, {R.id.playlistsTile, 2}, {R.id.privateTile, 3},
            {R.id.clearSearch, 4}, {R.id.clearLink, 5}, {R.id.pasteIcon, 6}, {R.id.pasteButton, 7},
            {R.id.downloadsTile, 8}, {R.id.facebookTile, 9}, {R.id.instagramTile, 10}, {R.id.twitterTile, 11},
            {R.id.newsTile, 12}, {R.id.trendingTile, 13}, {R.id.moviesTile, 14}, {R.id.extractTile, 15},
            {R.id.trimTile, 16}, {R.id.mergeTile, 17}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new HomeBinding(this);
        for (int[] tile : TILES) {
            findViewById(tile[0]).setOnClickListener(new HomeClickListener(this, tile[1]));
        }
        binding.searchInput.setOnEditorActionListener(this::onSearch);
        // Remote Config's update_type says which update Play should offer: "0" flexible, "1" immediate.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Runs only when the fetch succeeds, also when activated is false and the values already
        // active are used; a failed fetch offers no update.
        remoteConfig.fetchAndActivate().addOnSuccessListener(activated ->
                InAppUpdateKt.updateAppWithRemoteConfig(this, remoteConfig.getString("update_type")));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The clipboard is readable only while the window has focus.
        if (hasFocus) {
            // Posted to the view's queue, so the check runs after the focus change has been
            // handled.
            binding.linkInput.post(new ClipboardChecker(this, 0));
        }
    }

    private boolean onSearch(TextView view, int actionId, android.view.KeyEvent event) {
        String query = view.getText().toString().trim();
        // Other editor actions and blank input return false, e.g. a query of only spaces trims to
        // empty and starts no search.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || query.isEmpty()) {
            return false;
        }
        startActivity(new Intent(this, SearchVideo.class).putExtra("search", query));
        return true;
    }

    /** Opens the in-app browser on url. */
    public void openBrowser(String url) {
        startActivity(new Intent(this, Browser.class).putExtra("url", url));
    }

    /** The PIN dialog (dialog_pin) leading to the private videos. */
    public void openPinScreen(PinMode mode) {
        PinDialog.show(this, mode, 4, 2);
    }

    /** A quality row was picked: queue the download and offer the Downloads screen. */
    @Override
    public void onDownloadRequested(String url, String title, String thumbnail, String size, String source) {
        // downloadDialog is null when no quality dialog was opened from this screen.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        MediaUtilsKt.enqueueDownload(this, url, title, thumbnail, size, source);
        // A new confirmation dialog is built for each download, and its button is wired with the
        // dialog and this screen.
        Dialog started = new Dialog(this, R.style.AlertDialog_AppCompat);
        started.setContentView(R.layout.dialog_download_started);
        started.findViewById(R.id.goToDownloads).setOnClickListener(new ClickDispatcher(started, 3, this));
        started.show();
    }
}
