package com.pelnevik.video.downloader.trimVideos;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.clicks.ClickHandler;
import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.TabScreens;

/** Trim videos: pick a video, and the trimmed videos. */
public class TrimVideos extends VideoHostScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_videos);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(13, this));
        // The fragment array and the title array pair up by index: tab 0 is Videos, tab 1 is
        // Trimmed.
        TabScreens.setUp(this, R.string.title_trim, 5, new Fragment[]{new app.trim2.TrimmedVideosScreen(), new app.trim2.TrimmedVideosFragment()}, new int[]{R.string.tab_videos, R.string.tab_trimmed});
    }

    /** A delete request (code 1000) of a tab's file list comes back here: hand it to the tabs. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets the result, not only the visible tab, so each one has to
        // check the request code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
