/*
 * Coroutine body that puts a loaded video list into VideosToMergeFragment's adapter, redraws the
 * list and hides the progress bar. VideoListLoader launches it on the main dispatcher after
 * fetching the list, so these view changes happen on the UI thread. The fragment's videosAdapter
 * and binding must both be set before it runs.
 */
package app.dalbero;

import android.widget.RelativeLayout;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.databinding.FragmentVideosToMergeBinding;

import app.adapter.MultiTypeAdapter;

import kotlinx.coroutines.CoroutineScope;

public final class AdapterUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList items;
    public final VideosToMergeFragment fragment;

    public AdapterUpdater(VideosToMergeFragment fragment, ArrayList items, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdapterUpdater(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance bound to the given continuation and runs its body at
        // once; the body never suspends, so Unit comes back only after the work is done.
        AdapterUpdater updater = (AdapterUpdater)create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final MultiTypeAdapter adapter = this.fragment.videosAdapter;
        // A null adapter or binding ends in an uninitialized-property exception naming that
        // property, rather than a silent skip.
        if (adapter != null) {
            final ArrayList list = this.items;
            Intrinsics.checkNotNullParameter(list, "listData");
            adapter.items = list;
            adapter.notifyDataSetChanged();

            FragmentVideosToMergeBinding binding = this.fragment.binding;
            if (binding != null) {
                binding.progressBar.setVisibility(RelativeLayout.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
