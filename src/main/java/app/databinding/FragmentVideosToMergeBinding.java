/*
 * Inflates the merge screen layout, or wraps one already inflated, and finds each required child
 * by id. A missing child stops the build with the id's name, so a binding that exists always has
 * all eight views.
 */
package app.databinding;

import static app.databinding.RequiredViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.pelnevik.video.downloader.R;

/**
 * Binding of fragment_videos_to_merge: ad frame, folder list in a card, file grid, the strip of
 * picked videos with the Merge button, and the progress overlay.
 */
public final class FragmentVideosToMergeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout adVideosToMerge;
    public final CardView card;
    public final LinearLayout layoutVideos;
    public final Button merge;
    public final RelativeLayout progressBar;
    public final RecyclerView recyclerviewDir;
    public final RecyclerView recyclerviewFiles;
    public final RecyclerView recyclerviewVideos;

    public FragmentVideosToMergeBinding(RelativeLayout root, FrameLayout adVideosToMerge, CardView card,
            LinearLayout layoutVideos, Button merge, View progressBar, RecyclerView recyclerviewDir,
            RecyclerView recyclerviewFiles, RecyclerView recyclerviewVideos) {
        this.root = root;
        this.adVideosToMerge = adVideosToMerge;
        this.card = card;
        this.layoutVideos = layoutVideos;
        this.merge = merge;
        // progressBar arrives as a plain View and is cast here, so a progress_bar that is not a
        // RelativeLayout fails at construction with a ClassCastException.
        this.progressBar = (RelativeLayout) progressBar;
        this.recyclerviewDir = recyclerviewDir;
        this.recyclerviewFiles = recyclerviewFiles;
        this.recyclerviewVideos = recyclerviewVideos;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        // The root is the inflated view itself, which bind casts to RelativeLayout.
        return this.root;
    }

    /**
     * Passing attachToParent true needs a non-null parent, because RequiredViews.inflate then adds
     * the view to it. With false, the parent only supplies layout parameters.
     */
    public static FragmentVideosToMergeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_videos_to_merge, parent, attachToParent));
    }

    /**
     * The arguments follow the constructor order, not the layout order. Each need call infers its
     * view type from the parameter, so a wrong type fails with a ClassCastException, and a missing
     * id throws a NullPointerException naming it.
     */
    public static FragmentVideosToMergeBinding bind(View view) {
        return new FragmentVideosToMergeBinding((RelativeLayout) view, need(view, R.id.adVideosToMerge),
                need(view, R.id.card), need(view, R.id.layout_videos), need(view, R.id.merge),
                need(view, R.id.progress_bar), need(view, R.id.recyclerview_dir),
                need(view, R.id.recyclerview_files), need(view, R.id.recyclerview_videos));
    }
}
