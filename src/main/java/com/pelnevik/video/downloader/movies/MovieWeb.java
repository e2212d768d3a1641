package com.pelnevik.video.downloader.movies;

import com.pelnevik.video.downloader.R;

import ui.WebPageActivity;

/** Shows one item's page (extras movieTitle, link) in a WebView. */
public class MovieWeb extends WebPageActivity {

    public MovieWeb() {
        // The title is read from the launching intent's extra under this key.
        super(R.layout.activity_movie_web, "movieTitle");
    }
}
