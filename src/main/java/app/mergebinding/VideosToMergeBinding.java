package app.mergebinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The part of the fragment_videos_to_merge binding that the list clicks toggle; the full binding
 * is v2.FragmentVideosToMergeBinding.
 */
public class VideosToMergeBinding implements ViewBinding {
    public final RelativeLayout root;
    // = layout_videos, the strip of picked videos with the Merge button
    public final LinearLayout selectedContainer;
    // = progress_bar
    public final RelativeLayout progressContainer;

    protected VideosToMergeBinding(RelativeLayout root, LinearLayout layoutVideos, RelativeLayout progressBar) {
        this.root = root;
        this.selectedContainer = layoutVideos;
        this.progressContainer = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }
}
