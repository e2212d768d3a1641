/*
 * Background coroutine step that loads the videos of the first folder in the list and then shows
 * them. SetupListTask launches it on the IO dispatcher after the folder list is bound. It calls
 * screen.loadVideos with that folder's dirId, then launches ShowAdsAndGridTask on the main
 * dispatcher with the result.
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
import app.trim.TrimVideosDirNameId;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.ResultKt;

public final class LoadFirstFolderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen screen;
    public final ArrayList folders;

    public LoadFirstFolderTask(TrimmedVideosScreen screen, ArrayList folders, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.folders = folders;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFirstFolderTask(this.screen, this.folders, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy for the given continuation and runs it once; the result is always
        // Unit.
        LoadFirstFolderTask task = (LoadFirstFolderTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Assumes folders is non-empty and holds TrimVideosDirNameId; an empty list throws
        // IndexOutOfBoundsException.
        String path = ((TrimVideosDirNameId) this.folders.get(0)).dirId;
        // Runs on the caller's dispatcher, so loading stays off the main thread when launched from
        // SetupListTask.
        ArrayList videos = screen.loadVideos(path);
        // Hops to the main dispatcher because ShowAdsAndGridTask touches views.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAdsAndGridTask(screen, videos, null));
        return Unit.INSTANCE;
    }
}
