/*
 * Builds the folder list and starts loading the first folder. On the fragment's binding it gives
 * the folder RecyclerView a vertical LinearLayoutManager and a MultiTypeAdapter over the list,
 * then launches LoadFirstFolderJob on the IO dispatcher with the same list, which queries the
 * first folder and later launches ShowAudioGridJob. It touches views, so it must run on the main
 * thread.
 */
package app.playlist.load;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiTypeAdapter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.databinding.FragmentVideosBinding;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SetupAudioListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToExtractFragment fragment;
    /**
     * Folder entries shown in the list and also passed on to LoadFirstFolderJob, which reads its
     * first item.
     */
    public final ArrayList list;

    public SetupAudioListJob(VideosToExtractFragment fragment, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupAudioListJob(this.fragment, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetupAudioListJob job = (SetupAudioListJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FragmentVideosBinding listBinding = fragment.binding;
        // An unset binding throws an uninitialized-property error; the binding is read again
        // before setAdapter and checked the same way.
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext());
        listBinding.folderRecyclerView.setLayoutManager(manager);
        FragmentActivity activity = fragment.requireActivity();
        // The fragment itself is handed to the adapter along with the activity and list.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(activity, list, fragment);
        FragmentVideosBinding adapterBinding = fragment.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adapterBinding.folderRecyclerView.setAdapter(multiTypeAdapter);
        // Started after the adapter is attached; an empty list here makes LoadFirstFolderJob throw
        // on get(0).
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFirstFolderJob(fragment, list, null));
        return Unit.INSTANCE;
    }
}
