/*
 * Loads the videos of the first directory in the list off the main thread and hands them on for
 * display. SetupDirectoryListTask starts it on the IO dispatcher once the directory list is bound.
 * It queries the media store through the fragment's getVideosInBucket, then launches
 * SetupVideoGridTask on the main dispatcher with the resulting list.
 */
package app.dalbero;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import video.model.MergeVideosDirNameId;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class LoadDirectoryVideosTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToMergeFragment fragment;
    public final ArrayList directories;

    public LoadDirectoryVideosTask(VideosToMergeFragment fragment, ArrayList directories, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.directories = directories;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a fresh instance that holds the same fragment and directory list but is bound to
        // the given continuation, so each run starts from new state.
        return new LoadDirectoryVideosTask(this.fragment, this.directories, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a new task and runs its body directly; invokeSuspend never suspends, so the body
        // has finished before Unit is returned.
        LoadDirectoryVideosTask task = (LoadDirectoryVideosTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the first entry is used, so the list must hold at least one directory, because
        // get(0) throws on an empty list; LoadVideoDirectoriesTask launches this chain only when
        // its scan found something.
        String dirId = ((MergeVideosDirNameId) this.directories.get(0)).dirId;
        ArrayList videos = fragment.getVideosInBucket(dirId);
        // The grid touches views, so it is set up on the main dispatcher in a fresh scope rather
        // than on the IO thread this body runs on.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupVideoGridTask(fragment, videos, null));
        return Unit.INSTANCE;
    }
}
