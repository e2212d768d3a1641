/*
 * Binds the fragment_merged_videos layout to a LoadingListBinding with kind 1. inflate builds the
 * views, and bind passes the root, loading panel, empty-state text and list to the base class.
 */
package layouts;

import static app.databinding.RequiredViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoadingListBinding;
import app.databinding.RequiredViews;

import com.pelnevik.video.downloader.R;

/**
 * Binding of fragment_merged_videos: app.databinding.LoadingListBinding bound to that layout.
 */
public final class FileListBinding extends LoadingListBinding {

    public FileListBinding(RelativeLayout root, RelativeLayout loading, TextView noDataFound, RecyclerView recyclerview, int kind) {
        super(root, loading, noDataFound, recyclerview, kind);
    }

    public static FileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_merged_videos, parent, attachToParent));
    }

    public static FileListBinding bind(View view) {
        // This is the same lookup as the extracted-audios binding and uses the same ids, so both
        // layouts must define loading, noDataFound and recyclerview. Only the kind, here 1,
        // differs.
        return new FileListBinding((RelativeLayout) view, need(view, R.id.loading), need(view, R.id.noDataFound),
                need(view, R.id.recyclerview), 1);
    }
}
