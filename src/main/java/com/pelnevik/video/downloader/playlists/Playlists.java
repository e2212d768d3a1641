/*
 * Hosts two playlist tabs, set up by TabScreens.setUp with the title, the value 2, the fragments
 * and their labels. onActivityResult forwards every result to each fragment the FragmentManager
 * currently holds, so each tab must ignore request codes it did not start.
 */
package com.pelnevik.video.downloader.playlists;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.clicks.ClickHandler;
import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.TabScreens;

/** Audio and video playlists. */
public class Playlists extends VideoHostScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlists);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(7, this));
        // Fragments and labels pair by array position, so both arrays must keep the same length
        // and order.
        TabScreens.setUp(this, R.string.title_playlists, 2, new Fragment[]{new app.playlists.PlaylistsFragment(), new app.playlist.flow.VideoPlaylistsFragment()}, new int[]{R.string.tab_audio, R.string.tab_video});
    }

    /** A delete request (code 1000) of a tab's file list comes back here: hand it to the tabs. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getFragments lists only fragments already added. A tab not yet created gets no result.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
