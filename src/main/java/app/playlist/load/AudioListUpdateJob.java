/*
 * Main-thread step that puts a freshly queried list into the fragment's existing download adapter
 * and hides the progress view. LoadAudiosJob launches it on the main dispatcher after querying a
 * bucket's videos, so the adapter must already exist, which ShowAudioGridJob sets up.
 */
package app.playlist.load;

import android.view.View;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.databinding.FragmentVideosBinding;

import app.menu.DownloadListAdapter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AudioListUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToExtractFragment fragment;
    public final ArrayList list;

    public AudioListUpdateJob(VideosToExtractFragment fragment, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioListUpdateJob(this.fragment, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AudioListUpdateJob job = (AudioListUpdateJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit returned.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DownloadListAdapter adapter = fragment.adapter;
        // An adapter not yet set throws an uninitialized-property error naming "adapterFile".
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFile");
            throw null;
        }
        // Both branches replace the items and refresh the whole list the same way, whatever the
        // view type.
        switch (adapter.viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(list, "listData");
                adapter.items = list;
                adapter.notifyDataSetChanged();
                break;
            default:
                Intrinsics.checkNotNullParameter(list, "listData");
                adapter.items = list;
                adapter.notifyDataSetChanged();
                break;
        }
        FragmentVideosBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hidden only after the new items are in place.
        binding.progressView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
