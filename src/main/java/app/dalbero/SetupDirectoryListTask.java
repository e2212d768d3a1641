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
import v2.FragmentVideosToMergeBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import video.model.MergeVideosDirNameId;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Main-thread step that shows the bucket list vertically, then starts loading the first bucket's
 * videos in the background.
 */
public final class SetupDirectoryListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToMergeFragment this$0;
    public final ArrayList $directories;

    public SetupDirectoryListTask(VideosToMergeFragment videosToMergeFragment, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videosToMergeFragment;
        this.$directories = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupDirectoryListTask(this.this$0, this.$directories, continuation);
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
        VideosToMergeFragment videosToMergeFragment = this.this$0;
        // The load may finish after the screen was left; a detached fragment has no context.
        if (videosToMergeFragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        // The binding must be set before this runs; reading it unset throws.
        FragmentVideosToMergeBinding fragmentVideosToMergeBinding = videosToMergeFragment.binding;
        if (fragmentVideosToMergeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) fragmentVideosToMergeBinding.recyclerviewDir;
        videosToMergeFragment.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(videosToMergeFragment.getContext()));
        FragmentActivity activity = videosToMergeFragment.requireActivity();
        ArrayList<MergeVideosDirNameId> directories = this.$directories;
        // The directory adapter is not kept on the fragment, unlike the grid adapter.
        MultiTypeAdapter adapter = new MultiTypeAdapter(activity, directories, videosToMergeFragment);
        FragmentVideosToMergeBinding fragmentVideosToMergeBinding2 = videosToMergeFragment.binding;
        if (fragmentVideosToMergeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) fragmentVideosToMergeBinding2.recyclerviewDir).setAdapter(adapter);
        // Scheduled on IO after the list is attached, so the directory list appears before the
        // grid is filled.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDirectoryVideosTask(videosToMergeFragment, directories, null));
        return Unit.INSTANCE;
    }
}
