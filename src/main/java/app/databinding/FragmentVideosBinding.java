package app.databinding;

import static app.databinding.RequiredViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevik.video.downloader.R;

import app.binding.ProgressBinding;

/**
 * Binding of fragment_videos_to_extract (kind 0): ad frame, folder list in a card, file grid and
 * progress overlay. The trim screen's twin is bindings.FragmentVideosToTrimBinding (kind 1).
 */
public final class FragmentVideosBinding extends ProgressBinding {
    public final FrameLayout adVideoToExtract;
    // = recyclerview_dir
    public final RecyclerView folderRecyclerView;
    // = recyclerview_files
    public final RecyclerView fileRecyclerView;
    public final int kind;

    /**
     * progressBar comes third here and goes to the super constructor with the root.
     */
    public FragmentVideosBinding(RelativeLayout root, FrameLayout adFrame, RelativeLayout progressBar,
            RecyclerView recyclerviewDir, RecyclerView recyclerviewFiles, int kind) {
        // The root and progress overlay live in ProgressBinding; this class adds the ad frame and
        // the two lists.
        super(root, progressBar);
        this.adVideoToExtract = adFrame;
        this.folderRecyclerView = recyclerviewDir;
        this.fileRecyclerView = recyclerviewFiles;
        this.kind = kind;
    }

    public static FragmentVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_videos_to_extract, parent, attachToParent));
    }

    /**
     * Ids are checked in order: ad frame, card, progress_bar, recyclerview_dir,
     * recyclerview_files. The first one missing is named in the exception, and kind is always 0.
     */
    public static FragmentVideosBinding bind(View view) {
        FrameLayout adFrame = need(view, R.id.adVideoToExtract);
        // The card holds the folder list; it is checked but not kept.
        need(view, R.id.card);
        return new FragmentVideosBinding((RelativeLayout) view, adFrame, need(view, R.id.progress_bar),
                need(view, R.id.recyclerview_dir), need(view, R.id.recyclerview_files), 0);
    }
}
