package app.dalbero;

import android.content.Context;
import android.content.res.Resources;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.RecoveryAnimation;
import b2.TouchCallback;
import b2.TouchGestureListener;
import b2.TouchHelper;
import b2.TouchListener;

import bg.Unit;
import ce.CoroutineResults;
import cg.KotlinIntrinsics;
import f4.GestureDetectorWrapper;
import fg.Continuation;
import hg.SuspendLambda;
import app.adapter.MultiTypeAdapter;
import l5.SelectedFiles;
import mg.SuspendFunction2;
import v2.FragmentVideosToMergeBinding;
import wg.CoroutineScope;

import com.pelnevik.video.downloader.R;

import java.util.ArrayList;

/**
 * Main-thread step that shows the selected files in a horizontal list and attaches swipe handling
 * to it.
 */
public final class SetupSwipeListTask extends SuspendLambda implements SuspendFunction2 {
    public final VideosToMergeFragment this$0;

    public SetupSwipeListTask(VideosToMergeFragment videosToMergeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videosToMergeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupSwipeListTask(this.this$0, continuation);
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
        CoroutineResults.throwOnFailure(obj);
        VideosToMergeFragment videosToMergeFragment = this.this$0;
        FragmentVideosToMergeBinding fragmentVideosToMergeBinding = videosToMergeFragment.binding;
        if (fragmentVideosToMergeBinding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) fragmentVideosToMergeBinding.recyclerviewVideos;
        videosToMergeFragment.k();
        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(0, false));
        Context context = videosToMergeFragment.L();
        // The adapter wraps the shared selection list, so changes to it show in this list once the
        // adapter is notified.
        ArrayList files = SelectedFiles.files;
        MultiTypeAdapter adapter = videosToMergeFragment.selectedAdapter = new MultiTypeAdapter(context, files, videosToMergeFragment);
        FragmentVideosToMergeBinding fragmentVideosToMergeBinding2 = videosToMergeFragment.binding;
        if (fragmentVideosToMergeBinding2 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) fragmentVideosToMergeBinding2.recyclerviewVideos).setAdapter(adapter);
        SwipeCallback swipeCallback = videosToMergeFragment.swipeCallback;
        // A new helper is built on every run, so the detach branch below only matters if one is
        // reused.
        TouchHelper touchHelper = new TouchHelper(swipeCallback);
        FragmentVideosToMergeBinding fragmentVideosToMergeBinding3 = videosToMergeFragment.binding;
        if (fragmentVideosToMergeBinding3 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView videosView = (RecyclerView) fragmentVideosToMergeBinding3.recyclerviewVideos;
        // Attach the touch helper to the selected videos list, detaching it from any previous list first
        RecyclerView currentView = touchHelper.recyclerView;
        if (currentView != videosView) {
            TouchListener touchListener = touchHelper.touchListener;
            if (currentView != null) {
                // The old list's decoration, touch listener and attach listener are all removed so
                // it stops receiving swipe events.
                currentView.a0(touchHelper);
                RecyclerView attachedView = touchHelper.recyclerView;
                attachedView.e0.remove(touchListener);
                // Clears the intercepting listener too, or the old list would keep routing touches
                // to this helper.
                if (attachedView.f0 == touchListener) {
                    attachedView.f0 = null;
                }
                ArrayList attachListeners = touchHelper.recyclerView.q0;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                ArrayList recoveryAnimations = touchHelper.recoveryAnimations;
                // Cancels pending recovery animations and resets their views so no item stays
                // half-swiped.
                for (int i = recoveryAnimations.size() - 1; i >= 0; i--) {
                    RecoveryAnimation recoveryAnimation = (RecoveryAnimation) recoveryAnimations.get(0);
                    recoveryAnimation.animator.cancel();
                    TouchCallback.clearView(recoveryAnimation.viewHolder);
                }
                recoveryAnimations.clear();
                touchHelper.overdrawChild = null;
                touchHelper.overdrawChildPosition = -1;
                // The velocity tracker is recycled and dropped so a new gesture starts with a
                // fresh one.
                VelocityTracker velocityTracker = touchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.velocityTracker = null;
                }
                TouchGestureListener gestureListener = touchHelper.gestureListener;
                if (gestureListener != null) {
                    // Turned off before dropping the listener so a pending long press is ignored.
                    gestureListener.shouldReactToLongPress = false;
                    touchHelper.gestureListener = null;
                }
                if (touchHelper.gestureDetector != null) {
                    touchHelper.gestureDetector = null;
                }
            }
            touchHelper.recyclerView = videosView;
            if (videosView != null) {
                Resources resources = videosView.getResources();
                // Swipe thresholds come from the new list's resources, so they follow its density.
                touchHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                touchHelper.maxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                touchHelper.slop = ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
                // Registered as decoration, touch listener and attach listener; detaching must
                // undo all three.
                touchHelper.recyclerView.g(touchHelper);
                touchHelper.recyclerView.e0.add(touchListener);
                RecyclerView attachedView = touchHelper.recyclerView;
                // The attach listener list is created lazily, so it may be null until the first
                // add.
                if (attachedView.q0 == null) {
                    attachedView.q0 = new ArrayList<>();
                }
                attachedView.q0.add(touchHelper);
                touchHelper.gestureListener = new TouchGestureListener(touchHelper);
                Context detectorContext = touchHelper.recyclerView.getContext();
                TouchGestureListener gestureListener = touchHelper.gestureListener;
                touchHelper.gestureDetector = new GestureDetectorWrapper(detectorContext, gestureListener, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
