package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same status binding as app.databinding.FragmentDownloadedStatusBinding, under the names the
 * image and video status fragments use.
 */
public final class FragmentDownloadedStatusBinding extends app.databinding.FragmentDownloadedStatusBinding {
    // = noDataFound
    public final TextView emptyView;
    // = recyclerview
    public final RecyclerView recyclerView;

    public FragmentDownloadedStatusBinding(RelativeLayout root, TextView noDataFound, RecyclerView recyclerview, int kind) {
        super(root, noDataFound, recyclerview, kind);
        this.emptyView = noDataFound;
        this.recyclerView = recyclerview;
    }
}
