/*
 * Wraps a layout made of a list, its empty text and a loading overlay. inflate always uses
 * fragment_trimmed_videos, and bind checks that the three children exist before building the
 * binding.
 */
package app.databinding;

import static app.databinding.RequiredViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnevik.video.downloader.R;

/**
 * Binding shared by fragment_trimmed_videos, fragment_merged_videos and fragment_extracted_audios:
 * a RelativeLayout root with the list, its empty text and a loading overlay.
 */
public class LoadingListBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout loading;
    public final TextView noDataFound;
    public final RecyclerView recyclerview;
    // 0 for extracted audios, 1 for trimmed and merged videos.
    public final int kind;

    /**
     * Only this constructor takes kind from the caller, so a binding with kind 0 has to be built
     * here rather than through bind.
     */
    public LoadingListBinding(RelativeLayout root, RelativeLayout loading, TextView noDataFound, RecyclerView recyclerview, int kind) {
        this.root = root;
        this.loading = loading;
        this.noDataFound = noDataFound;
        this.recyclerview = recyclerview;
        this.kind = kind;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * This always inflates fragment_trimmed_videos, whichever screen calls it. The other two
     * layouts can only be wrapped by calling bind on a view inflated elsewhere.
     */
    public static LoadingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_trimmed_videos, parent, attachToParent));
    }

    /**
     * bind always sets kind to 1, whichever of the three layouts the view came from.
     */
    public static LoadingListBinding bind(View view) {
        return new LoadingListBinding((RelativeLayout) view, need(view, R.id.loading), need(view, R.id.noDataFound),
                need(view, R.id.recyclerview), 1);
    }
}
