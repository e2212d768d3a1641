/*
 * Fragment that lists extracted audio files and reacts to their deletion. onCreateView inflates
 * and binds the layout, launches SetupTracksCoroutine on the main dispatcher and observes the
 * shared DownloadViewModel status for the view's lifetime. startScan performs the file scan on the
 * IO dispatcher through AudioFileScanner. As a PathCallback it deletes a delivered path and
 * reloads the list on success; a successful result for request 1000 also reloads it.
 */
package app.playlist.load;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.tracks.DismissClickListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import databinding.FragmentExtractedAudiosBinding;

import kotlinx.coroutines.BuildersKt;

import app.menu.FileListAdapter;

import kotlinx.coroutines.CoroutineScopeKt;

import java.io.File;

import app.convert.MediaUtilsKt;
import app.convert.PathCallback;

import observers.IndexedObserver;

import kotlinx.coroutines.CoroutineStart;

import viewmodels.DownloadViewModel;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

public final class ExtractedAudiosFragment extends Fragment implements PathCallback {
    public static final int initialVal = 0;
    /**
     * Set in onCreateView; left unset until the view is created.
     */
    public FragmentExtractedAudiosBinding binding;
    public FileListAdapter adapter;

    public static final Object startScan(ExtractedAudiosFragment fragment, Continuation continuation) {
        // Suspends the caller until the scan on the IO dispatcher finishes and returns the list it
        // built.
        return BuildersKt.withContext(Dispatchers.getIO(), new AudioFileScanner(fragment, null), continuation);
    }

    @Override
    public final void deliver(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // A direct delete that succeeds refreshes the list through UpdateTracksCoroutine on the
        // main dispatcher; when it fails, deletion is handed to MediaUtilsKt.deleteMediaFile with
        // the activity instead, and no refresh starts here.
        if (new File(path).delete()) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateTracksCoroutine(this, null));
        } else {
            MediaUtilsKt.deleteMediaFile(requireActivity(), path);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1000 with RESULT_OK triggers a reload; other codes and cancelled
        // results are ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadTracksCoroutine(this, null));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the container's layout params are not applied here.
        View inflate = getLayoutInflater().inflate(com.pelnevik.video.downloader.R.layout.fragment_extracted_audios, null, false);
        // i10 always holds the id being looked up next, so the exception below names the first
        // missing view; if noDataFound is absent, it reports that id.
        int i10 = com.pelnevik.video.downloader.R.id.loading;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, com.pelnevik.video.downloader.R.id.loading);
        if (relativeLayout != null) {
            i10 = com.pelnevik.video.downloader.R.id.noDataFound;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.pelnevik.video.downloader.R.id.noDataFound);
            if (textView != null) {
                i10 = com.pelnevik.video.downloader.R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, com.pelnevik.video.downloader.R.id.recyclerview);
                if (recyclerView != null) {
                    binding = new FragmentExtractedAudiosBinding((RelativeLayout) inflate, relativeLayout, textView, recyclerView, 0);
                    relativeLayout.setOnClickListener(new DismissClickListener(3));
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupTracksCoroutine(this, null));
                    // The view model is scoped to the activity, so other fragments of that
                    // activity share the same status.
                    DownloadViewModel viewModel = new ViewModelProvider(requireActivity()).get(DownloadViewModel.class);
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    if (viewLifecycleOwner == null) {
                        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                    }
                    // Observing with the view's lifecycle owner stops delivery when the view is
                    // destroyed and lets a recreated view register afresh.
                    viewModel.status.observe(viewLifecycleOwner, new IndexedObserver(6, this));
                    FragmentExtractedAudiosBinding fragmentBinding = binding;
                    if (fragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return fragmentBinding.root;
                }
            }
        }
        // Reached only when a required child view is missing; the message uses the resource name
        // of i10.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }
}
