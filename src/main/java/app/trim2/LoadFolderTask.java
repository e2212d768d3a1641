package app.trim2;

import app.coroutinebase.SuspendContinuation;
import app.coroutineimpl.SuspendTask;
import app.coroutines.DispatcherSet;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.kotlinbase.UnitValue;
import app.results.CoroutineResults;
import app.scheduling.DispatcherHolder;
import app.uithread.MainDispatcherHolder;

import java.util.ArrayList;

/**
 * Loads videos of the folder $it off the main thread, then hands them to ApplyVideosTask on the
 * main dispatcher.
 */
public final class LoadFolderTask extends SuspendTask implements TwoArgFunction {
    public final TrimmedVideosScreen this$0;
    public final String $it;

    public LoadFolderTask(TrimmedVideosScreen trimmedVideosScreen, String str, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosScreen;
        this.$it = str;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new LoadFolderTask(this.this$0, this.$it, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        LoadFolderTask task = (LoadFolderTask) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        TrimmedVideosScreen screen = this.this$0;
        // Runs on whatever dispatcher launched this task; the UI update is posted separately
        // because views may only be touched on the main thread.
        ArrayList videos = screen.loadVideos(this.$it);
        DispatcherHolder dispatcherHolder = DispatcherSet.DEFAULT;
        com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(MainDispatcherHolder.dispatcher), null, new ApplyVideosTask(screen, videos, null), 3);
        return UnitValue.INSTANCE;
    }
}
