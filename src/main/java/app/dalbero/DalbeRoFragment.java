/*
 * Fragment that lists merged videos and keeps that list current. onCreateView builds the layout by
 * looking up each required child view, starts TrackListInitializer on the main dispatcher, and
 * observes the refresh event of the activity-scoped DownloadViewModel while the view lives.
 * loadMergedFiles runs MergedFilesLoader on the IO dispatcher and suspends until it returns the
 * list. deliver, given a path to remove, and onActivityResult each launch a main-dispatcher
 * coroutine, TrackListUpdater or TrackListReloader, after a change.
 */
package app.dalbero;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.convert.PathCallback;
import app.convert.MediaUtilsKt;
import app.menu.FileListAdapter;
import app.tracks.DismissClickListener;

import com.pelnevik.video.downloader.R;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CoroutineStart;

import viewmodels.DownloadViewModel;

import layouts.FileListBinding;

import observers.FragmentObserver;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import android.os.Bundle;

public final class DalbeRoFragment extends Fragment implements PathCallback {
    /**
     * Read by DismissClickListener when it is built with action 5; as a static final it never
     * changes.
     */
    public static final int position = 0;


    /**
     * Assigned in onCreateView only after all three child views are found.
     */
    public FileListBinding binding;

    public FileListAdapter adapter;

    /**
     * Keeps the folder walk off the caller's thread: withContext switches to IO, runs
     * MergedFilesLoader and resumes the caller with its list.
     */
    public static final Object loadMergedFiles(DalbeRoFragment fragment, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new MergedFilesLoader(fragment, null), continuation);
    }

    @Override
    public final void deliver(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // When the file can be deleted directly, the list update is launched on the main
        // dispatcher; otherwise deletion goes to MediaUtilsKt.deleteMediaFile with the activity
        // and no update is launched here.
        if (new File(path).delete()) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackListUpdater(this, null));
        } else {
            MediaUtilsKt.deleteMediaFile(requireActivity(), path);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1000 together with RESULT_OK starts a reload; any other code or result
        // is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackListReloader(this, null));
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_merged_videos, (ViewGroup) null, false);
        // missingId is set before each lookup, so when one fails the exception below names that
        // view; for example, if noDataFound is absent the message gives its resource name.
        int missingId = com.pelnevik.video.downloader.R.id.loading;
        RelativeLayout loading = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.loading);
        if (loading != null) {
            missingId = R.id.noDataFound;
            TextView noDataText = (TextView) ViewBindings.findChildViewById(inflate, R.id.noDataFound);
            if (noDataText != null) {
                missingId = com.pelnevik.video.downloader.R.id.recyclerview;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(inflate, com.pelnevik.video.downloader.R.id.recyclerview);
                if (recycler != null) {
                    binding = new FileListBinding((RelativeLayout) inflate, loading, noDataText, recycler, 1);
                    // Giving the loading overlay a listener makes it clickable, so taps on it are
                    // consumed instead of reaching the views beneath.
                    loading.setOnClickListener(new DismissClickListener(5));
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackListInitializer(this, null));
                    DownloadViewModel downloadViewModel = (DownloadViewModel) new ViewModelProvider(requireActivity()).get(DownloadViewModel.class);
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    if (viewLifecycleOwner == null) {
                        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                    }
                    // Bound to the view's lifecycle, so the observer stops getting events after
                    // onDestroyView and is registered again for each new view.
                    FragmentObserver refreshVideoListOnUpdateEvent = new FragmentObserver(9, this);
                    downloadViewModel.refreshEvent.observe(viewLifecycleOwner, refreshVideoListOnUpdateEvent);
                    FileListBinding fileListBinding = binding;
                    if (fileListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        return fileListBinding.root;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
