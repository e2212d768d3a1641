/*
 * Handles taps on the browser screen's buttons. On every click, the action code given at
 * construction chooses between reloading the page and starting a download of the video the Browser
 * activity has captured.
 */
package app.browser;

import android.view.View;
import android.webkit.WebView;

import ads.AdManager;
import app.convert.MediaUtilsKt;
import browser.BrowserHelper;
import app.events.EventCallBacks;
import network.NetworkUtils;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.browser.Browser;

/**
 * Click listener for the browser's download and refresh buttons.
 */
public final class BrowserButtonClick implements View.OnClickListener {

    /**
     * Only this value selects refresh; every other action code, such as 1, falls to the download
     * path.
     */
    private static final int ACTION_REFRESH = 0;

    public final Browser browser;
    public final int action;

    public BrowserButtonClick(Browser browser, int action) {
        this.browser = browser;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case ACTION_REFRESH:
                handleRefresh();
                break;
            default:
                handleDownload();
                break;
        }
    }

    private void handleRefresh() {
        WebView webView = (WebView) browser.binding.webView;
        // Reloads by running location.reload inside the loaded page through a javascript: URL.
        webView.loadUrl("javascript:window.location.reload( true )");
    }

    private void handleDownload() {
        // Each guard shows a toast and returns before anything is enqueued, so nothing else
        // happens while offline or before any video URL is captured.
        if (!NetworkUtils.isNetworkAvailable(browser)) {
            String message = browser.getString(R.string.ConnectInternet);
            MediaUtilsKt.showToast(browser, message);
            return;
        }

        String videoUrl = browser.videoUrl;
        if (videoUrl == null) {
            String message = browser.getString(R.string.watchVideoFirst);
            MediaUtilsKt.showToast(browser, message);
            return;
        }

        String thumbnail = "";
        String userAgent = "";
        String sizeLabel = "4.8 MB";
        String pageTitle = browser.title;

        // Chunked videos go to a dialog and skip the ad; the toast, event and helper call below
        // run on both paths.
        if (browser.chunked) {
            MediaUtilsKt.showChunkDownloadDialog(browser, videoUrl, pageTitle);
        } else {
            MediaUtilsKt.enqueueDownload(browser, videoUrl, thumbnail, userAgent, sizeLabel, pageTitle);
            AdManager.showAd(browser);
        }

        String message = browser.getString(R.string.download_started);
        MediaUtilsKt.showToast(browser, message);

        EventCallBacks.logEvent("BrowserTotalDownloaded");
        BrowserHelper.onDownloadStarted(browser);
    }
}
