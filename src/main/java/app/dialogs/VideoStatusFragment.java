/*
 * Shows the video status list: it inflates its layout, binds the no-data label and the recycler
 * view, and observes the loading value of the activity-scoped StatusViewModel through a
 * StatusCallback bound to this fragment. Because the view model comes from the activity, a value
 * set by another fragment of the same activity, such as the true set by ImageStatusFragment,
 * reaches this observer.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import callback.StatusCallback;

import app.viewmodel.StatusViewModel;

import app.databinding.FragmentDownloadedStatusBinding;

import com.pelnevik.video.downloader.R;
import android.os.Bundle;

public final class VideoStatusFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView; the returned view is its root.
     */
    public FragmentDownloadedStatusBinding binding;

    // Builds the status list view and follows the shared view model's data.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_video_status, null, false);
        // id records the view being looked up, so a missing one is named in the error below.
        int id = R.id.noDataFound;
        TextView noDataFoundView = (TextView) ViewBindings.findChildViewById(view, R.id.noDataFound);
        if (noDataFoundView != null) {
            id = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
            if (recyclerView != null) {
                this.binding = new FragmentDownloadedStatusBinding((RelativeLayout) view, noDataFoundView, recyclerView, 3);
                StatusViewModel viewModel = new ViewModelProvider(requireActivity()).get(StatusViewModel.class);

                // Observing through the view's lifecycle owner ties the observation to this view
                // rather than to the fragment, so it ends when the view is destroyed.
                LifecycleOwner viewLifecycle = getViewLifecycleOwner();
                if (viewLifecycle == null) {
                    throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                }
                StatusCallback callback = new StatusCallback(14, this);

                viewModel.loading.observe(viewLifecycle, callback);

                FragmentDownloadedStatusBinding binding = this.binding;
                if (binding != null) {
                    return binding.root;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
