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
 * Binding shared by fragment_downloaded_status (kind 0), fragment_image_status (kind 1) and
 * fragment_video_status (kind 3): a RelativeLayout root holding the list and its empty text.
 */
public class FragmentDownloadedStatusBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView noDataFound;
    public final RecyclerView recyclerview;
    // Which of the three status layouts this binding was made from.
    public final int kind;

    public FragmentDownloadedStatusBinding(RelativeLayout root, TextView noDataFound, RecyclerView recyclerview, int kind) {
        this.root = root;
        this.noDataFound = noDataFound;
        this.recyclerview = recyclerview;
        this.kind = kind;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * This always inflates fragment_downloaded_status; the image and video layouts must be
     * inflated by the caller and passed to bind.
     */
    public static FragmentDownloadedStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.fragment_downloaded_status, parent, attachToParent));
    }

    /**
     * bind records kind 0 whatever layout the view came from. The root must be a RelativeLayout,
     * or the cast throws ClassCastException.
     */
    public static FragmentDownloadedStatusBinding bind(View view) {
        // noDataFound is checked before recyclerview, so with both missing the exception names
        // noDataFound.
        return new FragmentDownloadedStatusBinding((RelativeLayout) view, need(view, R.id.noDataFound),
                need(view, R.id.recyclerview), 0);
    }
}
