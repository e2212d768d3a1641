/*
 * Shows one playlist's tracks. onCreate sets the title from the playlistName extra, wires back,
 * play all, share all and add tracks to PlaylistTracksClickListener with actions 0 to 3, attaches
 * a PlaylistAdapter, then launches ShowProgressCoroutine. The database and dao are Lazy, built by
 * PlaylistSupplier only on first access, and the coroutine runs in the lifecycle scope, so it is
 * cancelled when the activity is destroyed.
 */
package com.pelnevik.video.downloader.singlePlaylistTracks;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.PlaylistAdapter;
import app.singleplaylist.PlaylistSupplier;
import app.singleplaylist.PlaylistTracksClickListener;
import app.singleplaylist.ShowProgressCoroutine;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.playlists.db.DBPlaylist;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import playlists.PlaylistDao;
import app.downloaded.DownloadedTrackHost;
import app.ui.VideoHostScreen;

/** One playlist's tracks (extras primaryKey, playlistName, isVideo): play all, share, add tracks. */
public class SinglePlaylistTracks extends VideoHostScreen implements DownloadedTrackHost {
    /** Paths of the shown tracks (filled by ProgressUpdater). */
    public final ArrayList<String> paths = new ArrayList<>();
    /**
     * Kotlin's lazy defaults to synchronized mode, so PlaylistSupplier(this, 1) runs once, on the
     * first get, and its result is cast to DBPlaylist.
     */
    public final Lazy<DBPlaylist> dbPlaylist = LazyKt.lazy(() -> (DBPlaylist) new PlaylistSupplier(this, 1).invoke());
    /**
     * The same supplier with argument 0. Its result is cast to PlaylistDao, and it too runs at
     * most once.
     */
    public final Lazy<PlaylistDao> playlistDao = LazyKt.lazy(() -> (PlaylistDao) new PlaylistSupplier(this, 0).invoke());
    /**
     * Null until onCreate builds it.
     */
    public Binding binding;
    public PlaylistAdapter adapter;

    /** View binding of activity_single_playlist_tracks. */
    public static final class Binding {
        public final View progressLayout;
        public final View emptyView;
        public final RecyclerView recyclerView;

        /**
         * Looks views up by id, so it must be created after setContentView, or every field is
         * null.
         */
        Binding(SinglePlaylistTracks activity) {
            progressLayout = activity.findViewById(R.id.progressLayout);
            emptyView = activity.findViewById(R.id.emptyView);
            recyclerView = activity.findViewById(R.id.recyclerView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_playlist_tracks);
        // Must come after setContentView for the lookups in Binding to find the views.
        binding = new Binding(this);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("playlistName"));
        findViewById(R.id.back).setOnClickListener(new PlaylistTracksClickListener(this, 0));
        findViewById(R.id.playAll).setOnClickListener(new PlaylistTracksClickListener(this, 1));
        findViewById(R.id.shareAll).setOnClickListener(new PlaylistTracksClickListener(this, 2));
        findViewById(R.id.addTracks).setOnClickListener(new PlaylistTracksClickListener(this, 3));
        // This activity is passed twice, as the context and as the DownloadedTrackHost.
        adapter = new PlaylistAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The Main dispatcher runs the coroutine on the UI thread. The lambda ignores its scope
        // and hands the continuation straight to ShowProgressCoroutine.run.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ShowProgressCoroutine(this).run(continuation));
    }
}
