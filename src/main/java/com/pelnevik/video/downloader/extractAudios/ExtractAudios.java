package com.pelnevik.video.downloader.extractAudios;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.clicks.ClickHandler;
import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.TabScreens;

/** Extract audio: pick a video, and the extracted audios. */
public class ExtractAudios extends VideoHostScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_audios);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(2, this));
        // Titles are given in the same order as the fragments: videos first, extracted second.
        TabScreens.setUp(this, R.string.title_extract, 3, new Fragment[]{new app.playlist.load.VideosToExtractFragment(), new app.playlist.load.ExtractedAudiosFragment()}, new int[]{R.string.tab_videos, R.string.tab_extracted});
    }

    /** A delete request (code 1000) of a tab's file list comes back here: hand it to the tabs. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result, so each must ignore request codes it did not start.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
