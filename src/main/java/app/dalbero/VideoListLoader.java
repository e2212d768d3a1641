/*
 * Coroutine body that fetches the videos of one bucket from VideosToMergeFragment and hands them
 * to AdapterUpdater. The fetch runs on whatever dispatcher this coroutine was started on, while
 * the adapter update is launched on the main dispatcher so views change on the UI thread.
 */
package app.dalbero;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.ResultKt;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToMergeFragment fragment;
    public final String folderId;

    public VideoListLoader(VideosToMergeFragment fragment, String folderId, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.folderId = folderId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoListLoader(this.fragment, this.folderId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made on each call and its result is dropped; invoke always returns
        // Unit.
        VideoListLoader loader = (VideoListLoader)create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList videosInBucket = fragment.getVideosInBucket(this.folderId);
        // The update is launched and not awaited, so this body returns before the adapter has been
        // refreshed.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdapterUpdater(fragment, videosInBucket, null));
        return Unit.INSTANCE;
    }
}
