package app.trim2;

import app.coroutinebase.SuspendContinuation;
import app.coroutineimpl.SuspendTask;
import app.coroutines.DispatcherSet;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.kotlinbase.UnitValue;
import app.results.CoroutineResults;
import app.scheduling.DispatcherHolder;
import app.trim.TrimVideosDirNameId;
import app.uithread.MainDispatcherHolder;

import java.util.ArrayList;

/**
 * Loads the first folder's videos, then posts ShowAdsAndGridTask to the main dispatcher.
 */
public final class LoadFirstFolderTask extends SuspendTask implements TwoArgFunction {
    public final TrimmedVideosScreen this$0;
    public final ArrayList $listData;

    public LoadFirstFolderTask(TrimmedVideosScreen trimmedVideosScreen, ArrayList arrayList, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosScreen;
        this.$listData = arrayList;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new LoadFirstFolderTask(this.this$0, this.$listData, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        LoadFirstFolderTask task = (LoadFirstFolderTask) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        // Assumes $listData is non-empty and holds TrimmedVideosDirNameId; an empty list throws
        // IndexOutOfBoundsException.
        String path = ((TrimVideosDirNameId) this.$listData.get(0)).dirId;
        TrimmedVideosScreen trimmedVideos = this.this$0;
        ArrayList videos = trimmedVideos.loadVideos(path);
        DispatcherHolder dispatcherHolder = DispatcherSet.DEFAULT;
        // The grid is built only after this first load, so the adapter exists before any folder
        // click.
        com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(MainDispatcherHolder.dispatcher), null, new ShowAdsAndGridTask(trimmedVideos, videos, null), 3);
        return UnitValue.INSTANCE;
    }
}
