package app.trim2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import app.trim.TrimVideosDirNameId;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Loads the first folder's videos, then posts ShowAdsAndGridTask to the main dispatcher.
 */
public final class LoadFirstFolderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen this$0;
    public final ArrayList $listData;

    public LoadFirstFolderTask(TrimmedVideosScreen trimmedVideosScreen, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosScreen;
        this.$listData = arrayList;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFirstFolderTask(this.this$0, this.$listData, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadFirstFolderTask task = (LoadFirstFolderTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Assumes $listData is non-empty and holds TrimmedVideosDirNameId; an empty list throws
        // IndexOutOfBoundsException.
        String path = ((TrimVideosDirNameId) this.$listData.get(0)).dirId;
        TrimmedVideosScreen trimmedVideos = this.this$0;
        ArrayList videos = trimmedVideos.loadVideos(path);
        // The grid is built only after this first load, so the adapter exists before any folder
        // click.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAdsAndGridTask(trimmedVideos, videos, null));
        return Unit.INSTANCE;
    }
}
