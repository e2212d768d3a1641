/*
 * Holds the views of fragment_videos_to_trim. The root and progress overlay go to
 * ProgressBinding's constructor, and this class keeps the ad frame, both lists and kind. bind
 * looks up each child through RequiredViews.need and always gives kind 1; inflate inflates the
 * layout first and then calls bind.
 */
package bindings;

import static app.databinding.RequiredViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressBinding;
import app.databinding.RequiredViews;

import com.pelnevik.video.downloader.R;

/**
 * Binding of fragment_videos_to_trim (kind 1): ad frame, folder list in a card, video grid and
 * progress overlay; the twin of app.databinding.FragmentVideosBinding.
 */
public final class FragmentVideosToTrimBinding extends ProgressBinding {
    public final FrameLayout adVideoToTrim;
    // = recyclerview_dir
    public final RecyclerView folderList;
    // = recyclerview_files
    public final RecyclerView videoList;
    public final int kind;

    public FragmentVideosToTrimBinding(RelativeLayout root, FrameLayout adFrame, RelativeLayout progressBar,
            RecyclerView recyclerviewDir, RecyclerView recyclerviewFiles, int kind) {
        // The root and overlay are handed to ProgressBinding rather than stored here.
        super(root, progressBar);
        this.adVideoToTrim = adFrame;
        this.folderList = recyclerviewDir;
        this.videoList = recyclerviewFiles;
        this.kind = kind;
    }

    public static FragmentVideosToTrimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_videos_to_trim, parent, attachToParent));
    }

    public static FragmentVideosToTrimBinding bind(View view) {
        FrameLayout adFrame = need(view, R.id.adVideoToTrim);
        // The card holds the folder list; it is checked but not kept.
        need(view, R.id.card);
        // need's results go straight into typed parameters, so each id must name a view of the
        // type its parameter takes: a RelativeLayout for progress_bar and RecyclerViews for both
        // lists.
        return new FragmentVideosToTrimBinding((RelativeLayout) view, adFrame, need(view, R.id.progress_bar),
                need(view, R.id.recyclerview_dir), need(view, R.id.recyclerview_files), 1);
    }
}
