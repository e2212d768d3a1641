/*
 * Shows the scanned buckets as a vertical list on the main thread, then starts loading one
 * bucket's videos. LoadVideoDirectoriesTask launches it, and only with a non-empty list. After a
 * MultiTypeAdapter over that list is bound to the directory RecyclerView, it launches
 * LoadDirectoryVideosTask on the IO dispatcher with the same list, which loads the first bucket's
 * videos.
 */
package app.dalbero;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.adapter.MultiTypeAdapter;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.FragmentVideosToMergeBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import video.model.MergeVideosDirNameId;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class SetupDirectoryListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToMergeFragment fragment;
    public final ArrayList directories;

    public SetupDirectoryListTask(VideosToMergeFragment fragment, ArrayList directories, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.directories = directories;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupDirectoryListTask(this.fragment, this.directories, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SetupDirectoryListTask task = (SetupDirectoryListTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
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
        // binding is set in onCreateView; a null value throws the same uninitialized-property
        // error Kotlin raises for lateinit.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerviewDir;
        // A LinearLayoutManager given only a context lays the buckets out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        FragmentActivity activity = fragment.requireActivity();
        ArrayList<MergeVideosDirNameId> directories = this.directories;
        // The adapter and LoadDirectoryVideosTask below receive the same list object, so the
        // bucket shown first in the list is the one whose videos are loaded.
        MultiTypeAdapter adapter = new MultiTypeAdapter(activity, directories, fragment);
        FragmentVideosToMergeBinding adapterBinding = fragment.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adapterBinding.recyclerviewDir.setAdapter(adapter);
        // The media-store query for the first bucket runs only after this list is bound, and runs
        // on IO; its grid result comes back on the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDirectoryVideosTask(fragment, directories, null));
        return Unit.INSTANCE;
    }
}
