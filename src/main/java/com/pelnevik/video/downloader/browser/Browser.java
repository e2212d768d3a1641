/*
 * Hosts a WebView whose page script reports video sources through the "Android" JavaScript bridge,
 * and turns those reports into a downloadable video or a quality dialog. onCreate enables
 * JavaScript and DOM storage, exposes the activity to the page, installs a web client given a
 * base64 overlay image, and loads the intent's url or a default page. getVideo runs on a bridge
 * thread and moves to the UI thread before touching fields or views. onDownloadRequested closes
 * the quality dialog, queues the download and shows a toast.
 */
package com.pelnevik.video.downloader.browser;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import app.databinding.BrowserTracksBinding;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.browser.BrowserButtonClick;
import app.browser.DownloadStartTask;
import app.browser.DownloadWebClient;
import app.browser.ShowDownloadDialog;
import app.convert.MediaUtilsKt;
import app.ui.VideoHostScreen;
import app.ui.formats.DownloadStarter;

import com.pelnevik.video.downloader.R;

/** In-app browser: address box, WebView with the video sniffer, refresh and download buttons. */
public class Browser extends VideoHostScreen implements DownloadStarter {
    public BrowserTracksBinding binding;
    /** The sniffed video (VideoDetectRunnable 3 or the page script) that the download button takes; each navigation clears it. */
    public String videoUrl;
    public String title;
    public boolean chunked;
    /** The quality dialog. */
    public Dialog dialog;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        binding = new BrowserTracksBinding(findViewById(R.id.browserRoot), findViewById(R.id.webView),
                findViewById(R.id.downloadIcon), findViewById(R.id.urlEditText));
        WebView webView = (WebView) binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Every public @JavascriptInterface method of this activity, here getVideo, becomes
        // callable from page scripts as Android.getVideo.
        webView.addJavascriptInterface(this, "Android");
        webView.setWebViewClient(new DownloadWebClient(this,
                WebPageSupport.overlayImageBase64(this, R.drawable.icon_web_download_red), 0));
        findViewById(R.id.refreshButton).setOnClickListener(new BrowserButtonClick(this, 0));
        binding.downloadIcon.setOnClickListener(new BrowserButtonClick(this, 1));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        ((EditText) binding.urlEditText).setOnEditorActionListener(this::onGo);
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url != null ? url : "https://google.com");
    }

    private boolean onGo(TextView view, int actionId, KeyEvent event) {
        // Returning false for other editor actions leaves them to the default handling.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        String url = view.getText().toString().trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        ((WebView) binding.webView).loadUrl(url);
        return true;
    }

    @Override
    public void onBackPressed() {
        WebView webView = (WebView) binding.webView;
        // Back walks the page history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by the page script (Android.getVideo): a page link asks the server for its qualities,
     * a plain http(s) video source becomes the video the download button takes ("" or blob: is not one).
     */
    @JavascriptInterface
    public void getVideo(String url, boolean isPageLink) {
        // JavaScript bridge calls arrive on a WebView background thread, so the field and view
        // updates are posted to the UI thread.
        runOnUiThread(() -> {
            if (isPageLink) {
                new ShowDownloadDialog(this, url, null).invokeSuspend(kotlin.Unit.INSTANCE);
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                videoUrl = url;
                // The title is read from the page at the moment of the report and cleaned for use
                // as a file name.
                title = WebPageSupport.fileTitle(((WebView) binding.webView).getTitle());
                chunked = false;
                ((ImageView) binding.downloadIcon).setImageResource(R.drawable.icon_web_download_red);
            }
        });
    }

    /** A quality row was picked in the quality dialog. */
    @Override
    public void onDownloadRequested(String url, String title, String thumbnail, String size, String source) {
        // dialog is null when no quality dialog was shown.
        if (dialog != null) {
            dialog.dismiss();
        }
        MediaUtilsKt.enqueueDownload(this, url, title, thumbnail, size, source);
        MediaUtilsKt.showToast(this, getString(R.string.download_started));
        new DownloadStartTask(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
