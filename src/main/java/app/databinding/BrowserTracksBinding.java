/*
 * Holds the views of one of two screens; the constructor that is called decides which screen. The
 * other screen's fields are set to null, so any reader has to know which screen built the binding
 * before using a field.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding merged for two screens. Browser: webView, downloadIcon, urlEditText.
 * AddPlaylistTracks: selectAll RadioButton, loadingView, recyclerView, emptyView.
 */
public final class BrowserTracksBinding {
    /**
     * Both constructors set root, and it is the only field that neither of them sets to null.
     */
    public final View root;
    public final View webView;
    public final View downloadIcon;
    public final View urlEditText;
    public final View selectAll;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final View emptyView;

    /** Browser binding. */
    public BrowserTracksBinding(View root, View webView, View downloadIcon, View urlEditText) {
        this.root = root;
        this.webView = webView;
        this.downloadIcon = downloadIcon;
        this.urlEditText = urlEditText;
        // The four AddPlaylistTracks views are null on a Browser binding.
        this.selectAll = null;
        this.loadingView = null;
        this.recyclerView = null;
        this.emptyView = null;
    }

    /** AddPlaylistTracks binding. */
    public BrowserTracksBinding(View root, View selectAll, View loadingView, RecyclerView recyclerView, View emptyView) {
        this.root = root;
        // The three Browser views are null on an AddPlaylistTracks binding.
        this.webView = null;
        this.downloadIcon = null;
        this.urlEditText = null;
        this.selectAll = selectAll;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
