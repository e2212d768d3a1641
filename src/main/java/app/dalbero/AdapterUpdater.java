package app.dalbero;

import android.widget.RelativeLayout;

import core.UnitValue;

import results.CoroutineResults;

import runtime.KotlinIntrinsics;

import coroutines.ContinuationHandle;

import lambdas.SuspendBlock;

import java.util.ArrayList;

import functions.SuspendFunction2;

import bindings.MergeVideosBinding;

import app.adapter.MultiTypeAdapter;

import coroutinecore.LaunchScope;

/**
 * Main-thread step that shows a loaded video list in the merge screen's adapter and hides the
 * loading view.
 */
public final class AdapterUpdater extends SuspendBlock implements SuspendFunction2 {
    public final ArrayList items;
    public final VideosToMergeFragment fragment;

    public AdapterUpdater(VideosToMergeFragment mergeFragment, ArrayList arrayList, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = mergeFragment;
        this.items = arrayList;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new AdapterUpdater(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdapterUpdater updater = (AdapterUpdater)create((LaunchScope) obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        // Runs the body at once and returns Unit, so it never suspends.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        final MultiTypeAdapter adapter = this.fragment.videosAdapter;
        if (adapter != null) {
            final ArrayList list = this.items;
            KotlinIntrinsics.checkParameter(list, "listData");
            // Replaces the adapter's list with the given one, so later changes to it show on the
            // next refresh.
            adapter.items = list;
            adapter.notifyChanged();

            MergeVideosBinding binding = this.fragment.binding;
            if (binding != null) {
                ((RelativeLayout) binding.loading).setVisibility(RelativeLayout.GONE);
            } else {
                KotlinIntrinsics.throwUninitialized("binding");
                throw null;
            }
        } else {
            // Throws if the adapter is not yet set up, so this must run after the fragment creates
            // it.
            KotlinIntrinsics.throwUninitialized("adapterFile");
            throw null;
        }
        return UnitValue.INSTANCE;
    }
}
