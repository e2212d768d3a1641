package android.support.v4.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * R8-merged view binding of two screens. Browser: M WebView, N download ImageView, P url EditText.
 * AddPlaylistTracks: N select-all RadioButton, loadingView, recyclerView, emptyView.
 */
public final class d_2 {
    public final View root;
    public final View M;
    public final View N;
    public final View P;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final View emptyView;

    /** Browser binding. */
    public d_2(View root, View webView, View downloadIcon, View urlEditText) {
        this.root = root;
        this.M = webView;
        this.N = downloadIcon;
        this.P = urlEditText;
        this.loadingView = null;
        this.recyclerView = null;
        this.emptyView = null;
    }

    /** AddPlaylistTracks binding. */
    public d_2(View root, View selectAll, View loadingView, RecyclerView recyclerView, View emptyView) {
        this.root = root;
        this.M = null;
        this.N = selectAll;
        this.P = null;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
