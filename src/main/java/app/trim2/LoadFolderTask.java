/*
 * Unlike LoadFirstFolderTask, it ends in ApplyVideosTask, which reuses the adapter
 * ShowAdsAndGridTask already built rather than creating a new grid, so it must run only after that
 * first load.
 */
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
 * Loads videos of the folder folderId off the main thread, then hands them to ApplyVideosTask on the
 * main dispatcher.
 */
public final class LoadFolderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen screen;
    public final String folderId;

    public LoadFolderTask(TrimmedVideosScreen screen, String folderId, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.folderId = folderId;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFolderTask(this.screen, this.folderId, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy for the given continuation and runs its body once, returning Unit.
        LoadFolderTask task = (LoadFolderTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Does the blocking load on this coroutine's own dispatcher, before any view is touched.
        ArrayList videos = screen.loadVideos(this.folderId);
        // The result goes to a new main-dispatcher scope, since ApplyVideosTask changes the
        // adapter and the progress view; that scope is separate from this coroutine, so cancelling
        // this task after the launch does not stop the update.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyVideosTask(screen, videos, null));
        return Unit.INSTANCE;
    }
}
