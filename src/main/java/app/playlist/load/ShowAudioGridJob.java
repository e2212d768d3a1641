/*
 * Main-thread step that shows a queried file list as a grid. When the fragment still has an
 * activity, it shows an ad in the adVideoToExtract frame, gives the file RecyclerView a two-column
 * GridLayoutManager, creates a DownloadListAdapter of view type 1 over the list, stores it in the
 * fragment and hides the progress view. The stored adapter is the one AudioListUpdateJob later
 * refills. LoadFirstFolderJob launches it after querying the first folder.
 */
package app.playlist.load;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.databinding.FragmentVideosBinding;

import app.menu.DownloadListAdapter;

import kotlin.jvm.functions.Function2;

import browser.BrowserHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowAudioGridJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToExtractFragment fragment;
    /**
     * Queried file entries handed to the new adapter.
     */
    public final ArrayList list;

    public ShowAudioGridJob(VideosToExtractFragment fragment, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAudioGridJob(this.fragment, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowAudioGridJob job = (ShowAudioGridJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Without an activity nothing is done: no adapter is stored and the progress view stays as
        // it is.
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.requireActivity();
            FragmentVideosBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = binding.adVideoToExtract;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adVideoToExtract");
            // The ad is shown before the grid is set up, using the shared BrowserHelper.adConfig.
            BrowserHelper.showAd(activity, frameLayout, BrowserHelper.adConfig);
            FragmentVideosBinding gridBinding = fragment.binding;
            if (gridBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Two columns, so five items fill three rows, the last holding one.
            GridLayoutManager manager = new GridLayoutManager(fragment.getContext(), 2);
            gridBinding.fileRecyclerView.setLayoutManager(manager);
            FragmentActivity adapterActivity = fragment.requireActivity();
            // Stored on the fragment so AudioListUpdateJob can replace its items later; each run
            // replaces any adapter stored before.
            DownloadListAdapter adapter = fragment.adapter = new DownloadListAdapter(1, adapterActivity, list);
            FragmentVideosBinding adapterBinding = fragment.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapterBinding.fileRecyclerView.setAdapter(adapter);
            FragmentVideosBinding loadingBinding = fragment.binding;
            if (loadingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Hidden last, after the adapter is attached.
            loadingBinding.progressView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
