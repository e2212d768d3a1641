package app.dalbero;

import bg.Unit;
import bh.MainDispatcherLoader;
import ce.CoroutineResults;
import ch.DispatcherHolder;
import kotlin.coroutines.Continuation;
import hg.SuspendLambda;
import video.model.MergeVideosDirNameId;
import mg.SuspendFunction2;
import kotlinx.coroutines.CoroutineScope;
import wg.Dispatchers;

import java.util.ArrayList;

/**
 * Background step that reads the files of the first bucket and hands them to the main thread for
 * display.
 */
public final class LoadDirectoryVideosTask extends SuspendLambda implements SuspendFunction2 {
    public final VideosToMergeFragment this$0;
    public final ArrayList $directories;

    public LoadDirectoryVideosTask(VideosToMergeFragment videosToMergeFragment, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videosToMergeFragment;
        this.$directories = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDirectoryVideosTask(this.this$0, this.$directories, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LoadDirectoryVideosTask task = (LoadDirectoryVideosTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        // Needs a non-empty list; the caller only schedules this when at least one bucket was
        // found.
        String str = ((MergeVideosDirNameId) this.$directories.get(0)).dirId;
        VideosToMergeFragment videosToMergeFragment = this.this$0;
        // Content resolver query and file checks run here, off the main thread.
        ArrayList videos = videosToMergeFragment.getVideosInBucket(str);
        DispatcherHolder defaultDispatcher = Dispatchers.Default;
        com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(MainDispatcherLoader.dispatcher), null, new SetupVideoGridTask(videosToMergeFragment, videos, null), 3);
        return Unit.INSTANCE;
    }
}
