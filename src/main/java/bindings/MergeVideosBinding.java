package bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.mergebinding.VideosToMergeBinding;

/**
 * fragment_videos_to_merge binding under the name AdapterUpdater reads; the full binding is
 * v2.FragmentVideosToMergeBinding.
 */
public class MergeVideosBinding extends VideosToMergeBinding {
    // = progress_bar
    public final RelativeLayout loading;

    protected MergeVideosBinding(RelativeLayout root, LinearLayout layoutVideos, RelativeLayout progressBar) {
        super(root, layoutVideos, progressBar);
        this.loading = progressBar;
    }
}
