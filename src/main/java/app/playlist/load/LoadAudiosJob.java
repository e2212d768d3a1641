/*
 * Loads the videos of one bucket and hands them to the UI. It calls
 * VideosToExtractFragment.queryVideos with the stored bucket id, then launches AudioListUpdateJob
 * on the main dispatcher with the result, so the query runs on whatever dispatcher started this
 * job while the adapter update stays on the main thread.
 */
package app.playlist.load;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class LoadAudiosJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToExtractFragment fragment;
    /**
     * Bucket whose videos are queried; passed unchanged to queryVideos.
     */
    public final String bucketId;

    public LoadAudiosJob(VideosToExtractFragment fragment, String bucketId, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.bucketId = bucketId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAudiosJob(this.fragment, this.bucketId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadAudiosJob job = (LoadAudiosJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList videos = VideosToExtractFragment.queryVideos(fragment, this.bucketId);
        // The launch does not wait, so this job finishes before the UI update runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioListUpdateJob(fragment, videos, null));
        return Unit.INSTANCE;
    }
}
