package app.playlists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;
import app.playlist.PlaylistActionListener;
import app.playlist.PlaylistAdapter;
import app.playlist.dialog.PlaylistDialogs;

import bindings.FragmentVideoPlaylistsBinding;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.playlists.db.DBPlaylist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import playlists.PlaylistDao;
import playlists.PlaylistEntity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;

/**
 * The audio playlists tab: the twin of VideoPlaylistsFragment for the playlists with isVideo = 0.
 * A grid of cards (the add card first) filled from the dao's getAudioPlaylists() flow; create, edit
 * and delete come back through PlaylistActionListener.
 */
public final class PlaylistsFragment extends Fragment implements PlaylistActionListener {
    /**
     * Set in onCreateView and replaced on every view creation; it is null until the first call.
     */
    public FragmentVideoPlaylistsBinding binding;
    private PlaylistDao dao;

    /** The playlist dao; the first call opens the database. */
    public final PlaylistDao playlistDao() {
        // requireContext throws when the fragment is not attached, so the first call must come
        // after attach; later calls reuse the cached dao.
        if (this.dao == null) {
            this.dao = DBPlaylist.Companion.getInstance(requireContext()).playlistDao();
        }
        return this.dao;
    }

    @Override
    public final void onAddPlaylist() {
        PlaylistDialogs.showCreatePlaylistDialog(requireActivity(), false, playlistDao());
    }

    @Override
    public final void onPlaylistEdit(PlaylistEntity playlistEntity) {
        PlaylistDialogs.showEditPlaylistDialog(requireActivity(), playlistEntity, playlistDao());
    }

    @Override
    public final void onPlaylistDelete(PlaylistEntity playlistEntity) {
        // Deletion runs in the lifecycle scope, so it is cancelled if the fragment is destroyed
        // partway through.
        launch((scope, continuation) -> new LoadTracksCoroutine(this, playlistEntity).run((Continuation) continuation));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_playlists, container, false);
        // Each cast must match the view type in fragment_video_playlists, or this throws
        // ClassCastException.
        this.binding = new FragmentVideoPlaylistsBinding((RelativeLayout) root,
                (LinearLayout) root.findViewById(R.id.cardCreatePlaylist), (TextView) root.findViewById(R.id.createPlaylist),
                (RelativeLayout) root.findViewById(R.id.progress_bar), (RecyclerView) root.findViewById(R.id.recycler), 0);
        // The progress overlay shows until the first list arrives.
        this.binding.progressBar.setVisibility(View.VISIBLE);
        // Three cards per row.
        this.binding.recycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        PlaylistAdapter adapter = new PlaylistAdapter(requireContext(), this);
        this.binding.recycler.setAdapter(adapter);
        // Collects for as long as the fragment lives, so every change of the table is shown.
        launch((scope, continuation) -> new PlaylistsLoadCoroutine(this, adapter).load((Continuation) continuation));
        this.binding.createPlaylist.setOnClickListener(new ClickHandler(8, this));
        return this.binding.root;
    }

    /**
     * Started at once with the default start mode in lifecycleScope, and cancelled when the
     * fragment is destroyed.
     */
    private void launch(Function2<Object, Object, Object> block) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
