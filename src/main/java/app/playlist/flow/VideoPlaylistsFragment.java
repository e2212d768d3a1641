/*
 * Shows video playlists in a three-column grid and turns user actions into playlist dialogs or
 * coroutines. The dao comes from two chained lazies, so the playlist database opens on the first
 * dao use rather than at construction. onCreateView builds the view binding by hand, attaches a
 * PlaylistAdapter, starts the coroutine that receives that adapter, and hooks up the create
 * button. Add and delete launch coroutines in the fragment's lifecycle scope, while edit opens its
 * dialog directly.
 */
package app.playlist.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.FragmentVideoPlaylistsBinding;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

import app.playlist.dialog.PlaylistDialogs;

import app.clicks.ClickHandler;

import kotlin.Lazy;

import androidx.viewbinding.ViewBindings;

import playlists.PlaylistDao;
import playlists.PlaylistEntity;

import app.playlist.PlaylistActionListener;
import app.playlist.PlaylistAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;

public final class VideoPlaylistsFragment extends androidx.fragment.app.Fragment implements PlaylistActionListener {
    /**
     * Set to 0 in the static block.
     */
    public static final int DEFAULT_INDEX;
    public FragmentVideoPlaylistsBinding binding;
    public final Lazy playlistDbLazy;
    public final Lazy playlistDaoLazy;

    public VideoPlaylistsFragment() {
        super();
        // Only the loaders are stored here, and nothing opens until a value is first read. The
        // database loader calls requireContext, so that first read must happen while the fragment
        // is attached.
        this.playlistDbLazy = LazyKt.lazy(new PlaylistsLoader(this, 1));
        this.playlistDaoLazy = LazyKt.lazy(new PlaylistsLoader(this, 0));
    }

    /**
     * Returns the PlaylistDao held by playlistDaoLazy. The first call also opens the database.
     */
    public final PlaylistDao playlistDao() {
        return (PlaylistDao) this.playlistDaoLazy.getValue();
    }

    @Override
    public final void onPlaylistEdit(PlaylistEntity playlistEntity) {
        // Opens the edit dialog on the calling thread, passing the entity and the shared dao.
        PlaylistDialogs.showEditPlaylistDialog(requireActivity(), playlistEntity, playlistDao());
    }

    @Override
    public final void onAddPlaylist() {
        // ShowCreateDialogCoroutine shows the create dialog using the dao from
        // playlistDao().
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCreateDialogCoroutine(this, null));
    }

    @Override
    public final void onPlaylistDelete(PlaylistEntity playlistEntity) {
        // Deletion runs in a coroutine tied to the fragment's lifecycle scope, which is cancelled
        // when that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistSyncCoroutine(this, playlistEntity, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // No root is passed, so the layout's root params are not resolved against the container,
        // and the returned view is unattached, as a Fragment's view must be.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_video_playlists, null, false);
        // i always holds the id currently being looked up, so when a lookup fails, the exception
        // below names that view.
        int i = R.id.cardCreatePlaylist;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cardCreatePlaylist);
        if (linearLayout != null) {
            i = R.id.createPlaylist;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.createPlaylist);
            if (textView != null) {
                i = R.id.progress_bar;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                if (relativeLayout != null) {
                    i = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
                    if (recyclerView != null) {
                        // Every required child has been found by this point, so the binding is
                        // built only from real views.
                        this.binding = new FragmentVideoPlaylistsBinding((RelativeLayout) inflate, linearLayout, textView, relativeLayout, recyclerView, 1);
                        // The progress bar is made visible before the data coroutine is launched.
                        relativeLayout.setVisibility(View.VISIBLE);
                        FragmentVideoPlaylistsBinding gridBinding = this.binding;
                        if (gridBinding != null) {
                            gridBinding.recycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                            PlaylistAdapter adapter = new PlaylistAdapter(requireContext(), this);
                            FragmentVideoPlaylistsBinding adapterBinding = this.binding;
                            if (adapterBinding != null) {
                                adapterBinding.recycler.setAdapter(adapter);
                                // Launched after setAdapter, so the coroutine receives an adapter
                                // that is already attached to the recycler.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoPlaylistsFlowCoroutine(this, adapter, null));
                                FragmentVideoPlaylistsBinding buttonBinding = this.binding;
                                if (buttonBinding != null) {
                                    buttonBinding.createPlaylist.setOnClickListener(new ClickHandler(9, this));
                                    FragmentVideoPlaylistsBinding rootBinding = this.binding;
                                    if (rootBinding != null) {
                                        return rootBinding.root;
                                    }
                                    // Reached only if binding reads back null; each of these
                                    // checks throws UninitializedPropertyAccessException naming
                                    // binding.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the first missing id for the
        // exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
