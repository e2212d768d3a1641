/*
 * Holds the views of fragment_video_playlists for the playlist tabs. The static factories inflate
 * the layout, or take an inflated root, and look up each child through RequiredViews.need, always
 * marking the result as kind 1. The public constructor is the other way in: PlaylistsFragment uses
 * it with its own findViewById lookups and kind 0.
 */
package bindings;

import static app.databinding.RequiredViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.RequiredViews;

import com.pelnevik.video.downloader.R;

/**
 * Binding of fragment_video_playlists: the playlist grid, the "create playlist" text, the card
 * shown when there are no playlists and the progress overlay.
 */
public final class FragmentVideoPlaylistsBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout cardCreatePlaylist;
    public final TextView createPlaylist;
    // = progress_bar
    public final RelativeLayout progressBar;
    public final RecyclerView recycler;
    // 1 for video playlists, 0 for audio playlists.
    public final int kind;

    /**
     * Every argument is stored as given, so a view passed in as null stays null in its field.
     */
    public FragmentVideoPlaylistsBinding(RelativeLayout root, LinearLayout cardCreatePlaylist, TextView createPlaylist,
            RelativeLayout progressBar, RecyclerView recycler, int kind) {
        this.root = root;
        this.cardCreatePlaylist = cardCreatePlaylist;
        this.createPlaylist = createPlaylist;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.kind = kind;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * inflate only inflates the layout and hands the view to bind, so a caller that already has
     * the view can call bind directly.
     */
    public static FragmentVideoPlaylistsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_video_playlists, parent, attachToParent));
    }

    /**
     * The root cast expects the layout's top element to be a RelativeLayout; any other root throws
     * ClassCastException here.
     */
    public static FragmentVideoPlaylistsBinding bind(View view) {
        return new FragmentVideoPlaylistsBinding((RelativeLayout) view, need(view, R.id.cardCreatePlaylist),
                need(view, R.id.createPlaylist), need(view, R.id.progress_bar), need(view, R.id.recycler), 1);
    }
}
