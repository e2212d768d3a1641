package com.pelnevik.video.downloader.news;

import com.pelnevik.video.downloader.R;

import ui.WebPageActivity;

/** Shows one item's page (extras newsTitle, link) in a WebView. */
public class NewsWeb extends WebPageActivity {

    public NewsWeb() {
        // The title is read from the launching intent's extra under this key.
        super(R.layout.activity_news_web, "newsTitle");
    }
}
