/*
 * Lists media files found under the app's external files directory. onResume calls loadClips,
 * which empties clips, walks the directory tree through the recursive collect, then notifies
 * DownloadListAdapter and toggles the empty view. The adapter is built over this same clips list,
 * so what it shows is whatever the list holds after the refill.
 */
package com.pelnevik.video.downloader.privateVideos;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;
import app.convert.MediaUtilsKt;
import app.menu.DownloadListAdapter;
import app.ui.VideoHostScreen;

import clips.ClipItem;

import com.pelnevik.video.downloader.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The private videos: the media files copied under getExternalFilesDir(null) (FileCopier), listed
 * with DownloadListAdapter 3.
 */
public class PrivateVideos extends VideoHostScreen {
    public DownloadListAdapter adapter;
    /**
     * Shared with the adapter by reference. Change its contents, never the field, or the adapter
     * keeps the old list.
     */
    public final ArrayList<ClipItem> clips = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_videos);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(10, this));
        RecyclerView recycler = findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadListAdapter(3, this, clips);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so files added or removed elsewhere show when the user
        // returns.
        loadClips();
    }

    /** Re-reads the private folder into the list. */
    public void loadClips() {
        clips.clear();
        // getExternalFilesDir returns null when storage is unavailable. Then nothing is added and
        // the empty view shows.
        collect(getExternalFilesDir(null));
        adapter.notifyDataSetChanged();
        findViewById(R.id.emptyView).setVisibility(clips.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void collect(File dir) {
        // listFiles gives null for a non-directory or on an I/O error, and both cases end this
        // level quietly.
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The status saver keeps its temporary copies here; they are not private videos.
                if (!file.getName().equals("temp.statuses")) {
                    collect(file);
                }
            } else if (isMedia(file.getName())) {
                // Duration and size are read for each file on the thread that called loadClips,
                // here the main thread from onResume.
                clips.add(new ClipItem(file, MediaUtilsKt.getVideoDuration(file.getPath()),
                        MediaUtilsKt.formatFileSize(this, file.length())));
            }
        }
    }

    private static boolean isMedia(String name) {
        // Case-insensitive, so clip.MP4 and song.Aac both match. Any other extension is skipped.
        String lower = name.toLowerCase();
        return lower.endsWith(".mp4") || lower.endsWith(".mp3") || lower.endsWith(".wav") || lower.endsWith(".aac");
    }
}
