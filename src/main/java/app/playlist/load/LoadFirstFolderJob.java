/*
 * Opens the first folder of a folder list: it takes the bucket id of the list's first
 * DirectoryEntry, queries that bucket's videos and launches ShowAudioGridJob on the main
 * dispatcher to build the grid. SetupAudioListJob starts it on the IO dispatcher right after
 * attaching the folder list.
 */
package app.playlist.load;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.BuildersKt;

import directories.DirectoryEntry;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class LoadFirstFolderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToExtractFragment fragment;
    /**
     * Must hold DirectoryEntry items and at least one of them; an empty list makes get(0) throw.
     */
    public final ArrayList list;

    public LoadFirstFolderJob(VideosToExtractFragment fragment, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFirstFolderJob(this.fragment, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadFirstFolderJob job = (LoadFirstFolderJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the first entry is used; the rest of the list is not read here.
        String bucketId = ((DirectoryEntry) this.list.get(0)).bucketId;
        ArrayList videos = VideosToExtractFragment.queryVideos(fragment, bucketId);
        // The grid, adapter and progress handling happen in ShowAudioGridJob, on the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAudioGridJob(fragment, videos, null));
        return Unit.INSTANCE;
    }
}
