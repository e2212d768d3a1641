/*
 * Shows the running downloads above a tab with the downloaded list, and refreshes their progress
 * every second while the screen is in the foreground. onResume starts the repeating
 * progressUpdater on the main looper and onPause removes it, so polling stops when the screen is
 * hidden. Each pass queries DownloadManager by id for each entry of the shared DownloadRegistry
 * list, updates percentages or drops entries, then redraws the list. Results of activities started
 * from the tab are passed on to its fragments.
 */
package com.pelnevik.video.downloader.downloads;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;
import app.download.model.InProgressDownload;
import app.menu.DownloadListAdapter;
import app.ui.VideoHostScreen;
import app.ui.list.ListFragment;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.TabScreens;

import registry.DownloadRegistry;
import java.util.Iterator;

/** Downloads: the running downloads (DownloadRegistry) above the downloaded videos tab. */
public class Downloads extends VideoHostScreen {
    public DownloadListAdapter inProgressAdapter;
    /**
     * A main-looper handler, so updateProgress and the adapter refresh run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Reads the running downloads' progress every second while the screen is shown. */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Reposts itself, so the single post in onResume keeps it running until onPause
            // removes the callback.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(1, this));
        RecyclerView inProgress = findViewById(R.id.inProgressRecycler);
        inProgress.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the shared DownloadRegistry list, so entries removed in updateProgress
        // vanish at the next notifyDataSetChanged.
        inProgressAdapter = new DownloadListAdapter(0, this, DownloadRegistry.downloads);
        inProgress.setAdapter(inProgressAdapter);
        TabScreens.setUp(this, R.string.title_downloads, 0, new Fragment[]{new ListFragment()}, new int[]{R.string.tab_downloaded});
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(progressUpdater);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(progressUpdater);
    }

    /** Each running download's percentage from DownloadManager; a finished, failed or removed one leaves the list. */
    public void updateProgress() {
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Removing through the iterator lets entries leave the list during the scan without a
        // ConcurrentModificationException.
        Iterator<InProgressDownload> it = DownloadRegistry.downloads.iterator();
        while (it.hasNext()) {
            InProgressDownload download = it.next();
            // try-with-resources closes each cursor, also on the continue path.
            try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(download.downloadId))) {
                // No row means DownloadManager no longer knows the id, e.g. a download removed
                // elsewhere, so the entry is dropped.
                if (cursor == null || !cursor.moveToFirst()) {
                    it.remove();
                    continue;
                }
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Pending, running and paused downloads stay in the list.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    it.remove();
                } else if (total > 0) {
                    // e.g. 25,000,000 of 100,000,000 bytes gives 25.0.
                    download.progress = done * 100.0 / total;
                }
            }
        }
        inProgressAdapter.notifyDataSetChanged();
    }

    /** A delete request (code 1000) of the downloaded list comes back here: hand it to the tab. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment the manager holds gets the result, and each decides whether the request
        // code is its own.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
