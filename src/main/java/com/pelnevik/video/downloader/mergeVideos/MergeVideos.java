package com.pelnevik.video.downloader.mergeVideos;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.clicks.ClickHandler;
import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.TabScreens;

/** Merge videos: pick videos, and the merged videos. */
public class MergeVideos extends VideoHostScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_videos);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(3, this));
        // The fragment array and the title array pair up by index: tab 0 is Videos, tab 1 is
        // Merged.
        TabScreens.setUp(this, R.string.title_merge, 4, new Fragment[]{new app.dalbero.VideosToMergeFragment(), new app.dalbero.DalbeRoFragment()}, new int[]{R.string.tab_videos, R.string.tab_merged});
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
