/*
 * Shows one bucket's videos as a two-column grid on the main thread, loads a banner into the ad
 * frame, and hides the progress indicator. LoadDirectoryVideosTask launches it with the list from
 * getVideosInBucket. The adapter it creates is stored in the fragment's videosAdapter field, which
 * SwipeCallback refreshes when a pick is removed from the selection.
 */
package app.dalbero;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.adapter.MultiTypeAdapter;
import kotlin.jvm.functions.Function2;
import browser.BrowserHelper;
import app.databinding.FragmentVideosToMergeBinding;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class SetupVideoGridTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToMergeFragment fragment;
    public final ArrayList videos;

    public SetupVideoGridTask(VideosToMergeFragment fragment, ArrayList videos, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.videos = videos;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupVideoGridTask(this.fragment, this.videos, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SetupVideoGridTask task = (SetupVideoGridTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The work is done only while the fragment has an activity; a result that arrives after
        // the fragment has left it is dropped.
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.requireActivity();
            FragmentVideosToMergeBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = binding.adVideosToMerge;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adVideosToMerge");
            // The banner goes into the adVideosToMerge frame that onCreateView required to exist
            // before building the binding.
            BrowserHelper.loadBanner(activity, frameLayout, BrowserHelper.bannerSize);
            FragmentVideosToMergeBinding gridBinding = fragment.binding;
            if (gridBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = gridBinding.recyclerviewFiles;
            // Span count 2 puts videos in rows of two; for example five videos fill three rows,
            // the last holding one.
            recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));
            FragmentActivity adapterActivity = fragment.requireActivity();
            // Kept on the fragment so SwipeCallback can refresh the grid after a removal; this
            // uses the four-argument adapter constructor, unlike the directory and selection
            // lists.
            MultiTypeAdapter adapter = fragment.videosAdapter = new MultiTypeAdapter(adapterActivity, videos, fragment, 0);
            FragmentVideosToMergeBinding adapterBinding = fragment.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            adapterBinding.recyclerviewFiles.setAdapter(adapter);
            FragmentVideosToMergeBinding loadingBinding = fragment.binding;
            if (loadingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The progress bar made visible in onCreateView is hidden only once the grid is bound;
            // ShowNoDataTask hides it on the empty path.
            loadingBinding.progressBar.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
