package com.pelnevik.video.downloader.whatsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.clicks.ClickHandler;
import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.TabScreens;

/** WhatsApp status saver: images, videos and saved statuses. */
public class Whatsapp extends VideoHostScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(14, this));
        // Three fragments and three titles pair up by index: Images, Videos, Saved. Both arrays
        // must keep the same length and order.
        TabScreens.setUp(this, R.string.title_whatsapp, 1, new Fragment[]{new app.dialogs.ImageStatusFragment(), new app.dialogs.VideoStatusFragment(), new app.dialogs.DownloadedStatusFragment()}, new int[]{R.string.tab_images, R.string.tab_videos, R.string.tab_saved});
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
