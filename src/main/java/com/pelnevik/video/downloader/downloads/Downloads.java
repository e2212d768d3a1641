package com.pelnevik.video.downloader.downloads;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;
import app.menu.DownloadListAdapter;
import app.ui.list.ListFragment;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.TabScreens;

import registry.DownloadRegistry;
import ui.BaseActivity;

/** Downloads: the running downloads (DownloadRegistry) above the downloaded videos tab. */
public class Downloads extends BaseActivity {
    public DownloadListAdapter inProgressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(1, this));
        RecyclerView inProgress = findViewById(R.id.inProgressRecycler);
        inProgress.setLayoutManager(new LinearLayoutManager(this));
        inProgressAdapter = new DownloadListAdapter(0, this, DownloadRegistry.downloads);
        inProgress.setAdapter(inProgressAdapter);
        TabScreens.setUp(this, R.string.title_downloads, 0, new Fragment[]{new ListFragment()}, new int[]{R.string.tab_downloaded});
    }

    /** A delete request (code 1000) of the downloaded list comes back here: hand it to the tab. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
