package app.trim2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Loads videos of the folder $it off the main thread, then hands them to ApplyVideosTask on the
 * main dispatcher.
 */
public final class LoadFolderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen this$0;
    public final String $it;

    public LoadFolderTask(TrimmedVideosScreen trimmedVideosScreen, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosScreen;
        this.$it = str;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFolderTask(this.this$0, this.$it, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadFolderTask task = (LoadFolderTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TrimmedVideosScreen screen = this.this$0;
        // Runs on whatever dispatcher launched this task; the UI update is posted separately
        // because views may only be touched on the main thread.
        ArrayList videos = screen.loadVideos(this.$it);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyVideosTask(screen, videos, null));
        return Unit.INSTANCE;
    }
}
