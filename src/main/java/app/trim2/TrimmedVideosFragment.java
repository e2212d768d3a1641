/*
 * Fragment that shows the trimmed-files list and refreshes it on resume, after a successful delete
 * and after a matching activity result, each time by launching a refresh coroutine on the main
 * dispatcher. onCreateView builds a LoadingListBinding from the loading overlay, the empty-state
 * text and the list, failing fast if any of them is missing. deliver deletes the file at a given
 * path.
 */
package app.trim2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.convert.MediaUtilsKt;
import app.convert.PathCallback;
import kotlinx.coroutines.Dispatchers;
import app.databinding.LoadingListBinding;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.viewbinding.ViewBindings;
import app.menu.FileListAdapter;
import kotlinx.coroutines.BuildersKt;
import app.tracks.DismissClickListener;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

public final class TrimmedVideosFragment extends Fragment implements PathCallback {
    public static final int INITIAL_VALUE;
    public LoadingListBinding binding;
    public FileListAdapter adapter;

    static {
        INITIAL_VALUE = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Each resume starts a new refresh in its own main-thread scope, so returning to the
        // screen reloads the list.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeRefreshTask(this, null));
    }

    @Override // app.convert.PathCallback
    public final void deliver(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        if (new File(path).delete()) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteRefreshTask(this, null));
            return;
        }
        // When the direct delete fails, the path goes to MediaUtilsKt.deleteMediaFile with the
        // activity, and this method launches no refresh; requireActivity throws if the fragment is
        // detached.
        MediaUtilsKt.deleteMediaFile(requireActivity(), path);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Refreshes only for request code 1000 with RESULT_OK.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultRefreshTask(this, null));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent and attachToRoot false, so the root gets no parent layout params
        // and is attached later by the fragment framework.
        View viewInflate = getLayoutInflater().inflate(com.pelnevik.video.downloader.R.layout.fragment_trimmed_videos, (ViewGroup) null, false);
        // i tracks the id being looked up, so the exception at the end names the first child that
        // was missing.
        int i = com.pelnevik.video.downloader.R.id.loading;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, com.pelnevik.video.downloader.R.id.loading);
        if (relativeLayout != null) {
            i = com.pelnevik.video.downloader.R.id.noDataFound;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, com.pelnevik.video.downloader.R.id.noDataFound);
            if (textView != null) {
                i = com.pelnevik.video.downloader.R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, com.pelnevik.video.downloader.R.id.recyclerview);
                if (recyclerView != null) {
                    // Reached only when all three children exist.
                    this.binding = new LoadingListBinding((RelativeLayout) viewInflate, relativeLayout, textView, recyclerView, 1);
                    // A click listener makes the loading overlay clickable, so taps on it do not
                    // reach the list beneath.
                    relativeLayout.setOnClickListener(new DismissClickListener(6));
                    LoadingListBinding loadingListBinding = this.binding;
                    if (loadingListBinding != null) {
                        return loadingListBinding.root;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // A missing child view ends here with the full resource name of the first missing id, such
        // as the one for loading when the overlay is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
