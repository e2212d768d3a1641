/*
 * Binds the shared selection list to a horizontal strip on the main thread and makes its items
 * swipeable. It builds a MultiTypeAdapter over the static SelectedFiles.files list and stores it
 * in the fragment's selectedAdapter field, which SwipeCallback refreshes after removals. It then
 * attaches an ItemTouchHelper driven by the fragment's single SwipeCallback instance.
 * LoadVideoDirectoriesTask launches it whether or not any buckets were found.
 */
package app.dalbero;

import android.content.Context;
import android.content.res.Resources;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.adapter.MultiTypeAdapter;
import app.selection.SelectedFiles;
import kotlin.jvm.functions.Function2;
import app.databinding.FragmentVideosToMergeBinding;
import kotlinx.coroutines.CoroutineScope;

import com.pelnevik.video.downloader.R;

import java.util.ArrayList;

public final class SetupSwipeListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToMergeFragment fragment;

    public SetupSwipeListTask(VideosToMergeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupSwipeListTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SetupSwipeListTask task = (SetupSwipeListTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The load may finish after the screen was left; a detached fragment has no context.
        if (fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        FragmentVideosToMergeBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerviewVideos;
        // HORIZONTAL with reverseLayout false places the picked videos along the strip in list
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        Context context = fragment.requireContext();
        // The static selection list goes to the adapter; SwipeCallback removes from this same
        // static list by adapter position and then refreshes the adapter.
        ArrayList files = SelectedFiles.files;
        // The adapter must be stored on the fragment before any swipe, since onSwiped calls
        // notifyDataSetChanged on selectedAdapter without a null check.
        MultiTypeAdapter adapter = fragment.selectedAdapter = new MultiTypeAdapter(context, files, fragment);
        FragmentVideosToMergeBinding adapterBinding = fragment.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adapterBinding.recyclerviewVideos.setAdapter(adapter);
        SwipeCallback swipeCallback = fragment.swipeCallback;
        // A new ItemTouchHelper is made on each run, but the callback is the fragment's one
        // instance, so swipes behave the same each time.
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
        FragmentVideosToMergeBinding helperBinding = fragment.binding;
        if (helperBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView videosView = helperBinding.recyclerviewVideos;
        // Attach the touch helper to the selected videos list, detaching it from any previous list first
        touchHelper.attachToRecyclerView(videosView);
        return Unit.INSTANCE;
    }
}
