package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressBinding;

/**
 * Binding of fragment_videos_to_trim under the names the trim tasks read; built through
 * bindings.FragmentVideosBinding.
 */
public class VideoToTrimBinding extends ProgressBinding {
    public final FrameLayout adVideoToTrim;
    // = progress_bar
    public final RelativeLayout loading;
    // = recyclerview_dir
    public final RecyclerView folderList;
    // = recyclerview_files
    public final RecyclerView videoList;

    public VideoToTrimBinding(RelativeLayout root, FrameLayout adFrame, RelativeLayout progressBar,
            RecyclerView recyclerviewDir, RecyclerView recyclerviewFiles) {
        super(root, progressBar);
        this.adVideoToTrim = adFrame;
        this.loading = progressBar;
        this.folderList = recyclerviewDir;
        this.videoList = recyclerviewFiles;
    }
}
