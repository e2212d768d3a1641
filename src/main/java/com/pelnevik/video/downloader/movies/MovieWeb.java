package com.pelnevik.video.downloader.movies;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelnevik.video.downloader.R;

import ui.BaseActivity;

/** Shows one item's page (extras movieTitle, link) in a WebView. */
public class MovieWeb extends BaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_web);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("movieTitle"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String link = getIntent().getStringExtra("link");
        if (link != null) {
            webView.loadUrl(link);
        }
    }
}
