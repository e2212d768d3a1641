package com.pelnevik.video.downloader.searchVideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import app.binding.SearchVideoBinding;
import app.browser.DownloadWebClient;
import app.convert.MediaUtilsKt;
import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.browser.WebPageSupport;

/** Web page of a search result, with the video sniffer and a download button. */
public class SearchVideoWeb extends VideoHostScreen {
    public SearchVideoBinding binding;
    /** The sniffed video (VideoDetectRunnable 6 or the page script) and its title. */
    public String pendingVideoUrl;
    /**
     * Set together with pendingVideoUrl, taken from the launch extra rather than from the page.
     */
    public String pendingVideoTitle;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new SearchVideoBinding(this, R.layout.activity_search_video_web);
        binding.title.setText(getIntent().getStringExtra("videoTitle"));
        binding.back.setOnClickListener(v -> finish());
        binding.downloadButton.setOnClickListener(v -> download());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Exposes getVideo to page scripts as window.Android.getVideo. Any page loaded in this
        // WebView can call it.
        binding.webView.addJavascriptInterface(this, "Android");
        // The red download icon, as base64, and mode 1 are handed to the web client as they are.
        binding.webView.setWebViewClient(new DownloadWebClient(this,
                WebPageSupport.overlayImageBase64(this, R.drawable.icon_web_download_red), 1));
        String link = getIntent().getStringExtra("videoLink");
        if (link != null) {
            // With no link the WebView stays blank, and download() only shows the "watch first"
            // toast.
            binding.webView.loadUrl(link);
        }
    }

    /** Called by the page script (Android.getVideo) with the tapped video's source; only http(s) is kept. */
    @JavascriptInterface
    public void getVideo(String url) {
        // Other schemes, such as blob: or data:, are dropped, and the pending URL keeps its
        // earlier value.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return;
        }
        // JavaScript-interface calls arrive off the UI thread, so the fields and the button are
        // only touched inside runOnUiThread.
        runOnUiThread(() -> {
            pendingVideoUrl = url;
            pendingVideoTitle = getIntent().getStringExtra("videoTitle");
            binding.downloadButton.setImageResource(R.drawable.icon_web_download_red);
        });
    }

    /** Downloads the sniffed video, or asks to play one first. */
    public void download() {
        if (pendingVideoUrl == null) {
            MediaUtilsKt.showToast(this, getString(R.string.watchVideoFirst));
            return;
        }
        // A missing title becomes "", so the download call never gets null.
        String title = pendingVideoTitle != null ? pendingVideoTitle : "";
        // "search" is the source tag for this screen. The two empty strings are passed as they
        // are.
        MediaUtilsKt.enqueueDownload(this, pendingVideoUrl, title, "", "", "search");
        MediaUtilsKt.showToast(this, getString(R.string.download_started));
    }
}
