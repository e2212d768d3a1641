/*
 * Lists media files that can be picked for a playlist and keeps the select-all control in step
 * with the picks. onCreate binds the layout, wires the back, add and select-all clicks, then
 * launches a main-dispatcher coroutine in the activity's lifecycle scope that fills the list. The
 * playlist database and DAO are built lazily on first use. onSelectionChanged recomputes the
 * all-checked state after each change.
 */
package com.pelnevik.video.downloader.addPlaylistTracks;

import android.os.Bundle;
import app.databinding.BrowserTracksBinding;
import android.widget.RadioButton;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adapter.MultiTypeAdapter;
import app.tracks.AddTracksClickListener;
import app.tracks.PlaylistProvider;
import app.tracks.PlaylistTracksInitializer;
import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.playlists.db.DBPlaylist;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import playlists.PlaylistDao;
import tracks.FileItem;

/** Picks downloaded files to add to a playlist (extras primaryKey, isVideo). */
public class AddPlaylistTracks extends VideoHostScreen {
    public static int position;

    /** The listed files (tracks.FileItem). */
    public ArrayList<FileItem> mediaFiles;
    public boolean selectAllOnClick = true;
    public BrowserTracksBinding binding;
    public MultiTypeAdapter adapter;
    /**
     * Both objects come from PlaylistProvider with different integer arguments, and each is
     * created only when first read.
     */
    public final Lazy<DBPlaylist> dbPlaylist = LazyKt.lazy(() -> (DBPlaylist) new PlaylistProvider(this, 1).invoke());
    public final Lazy<PlaylistDao> playlistDao = LazyKt.lazy(() -> (PlaylistDao) new PlaylistProvider(this, 0).invoke());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_playlist_tracks);
        binding = new BrowserTracksBinding(findViewById(R.id.addTracksRoot), findViewById(R.id.selectAll), findViewById(R.id.loadingView),
                findViewById(R.id.recyclerView), findViewById(R.id.emptyView));
        findViewById(R.id.back).setOnClickListener(new AddTracksClickListener(this, 0));
        findViewById(R.id.addTracks).setOnClickListener(new AddTracksClickListener(this, 1));
        binding.selectAll.setOnClickListener(new AddTracksClickListener(this, 2));
        // The lifecycle scope cancels the loading coroutine when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new PlaylistTracksInitializer(this).initialize(continuation));
    }

    /** The selection changed: the select-all button shows whether every row is now selected. */
    public void onSelectionChanged() {
        // A null or empty list counts as not all selected, so select-all shows unchecked until
        // files are loaded.
        boolean all = mediaFiles != null && !mediaFiles.isEmpty();
        if (mediaFiles != null) {
            for (FileItem item : mediaFiles) {
                all &= item.checked;
            }
        }
        ((RadioButton) binding.selectAll).setChecked(all);
        // Kept opposite to all, e.g. 3 files with 2 checked gives all false and selectAllOnClick
        // true.
        selectAllOnClick = !all;
    }
}
