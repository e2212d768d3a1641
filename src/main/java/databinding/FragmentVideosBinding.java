package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressBinding;

/**
 * Binding of fragment_videos_to_extract under the names the audio-extract jobs read; built through
 * app.databinding.FragmentVideosBinding.
 */
public class FragmentVideosBinding extends ProgressBinding {
    public final FrameLayout adVideoToExtract;
    // = recyclerview_dir
    public final RecyclerView folderRecyclerView;
    // = recyclerview_files
    public final RecyclerView fileRecyclerView;

    public FragmentVideosBinding(RelativeLayout root, FrameLayout adFrame, RelativeLayout progressBar,
            RecyclerView recyclerviewDir, RecyclerView recyclerviewFiles) {
        super(root, progressBar);
        this.adVideoToExtract = adFrame;
        this.folderRecyclerView = recyclerviewDir;
        this.fileRecyclerView = recyclerviewFiles;
    }
}
