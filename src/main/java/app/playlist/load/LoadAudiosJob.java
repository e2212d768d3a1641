package app.playlist.load;

import base.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

import dispatch.IoDispatcher;

import functions.SuspendFunction2;

import java.util.ArrayList;

import app.util.CoroutineResults;

import scheduling.DispatcherHolder;

import suspending.SuspendLambda;

/**
 * Queries the files in one folder and passes the list to AudioListUpdateJob to refresh what is
 * shown.
 */
public final class LoadAudiosJob extends SuspendLambda implements SuspendFunction2 {
    public final DirectoryListener fragment;
    public final String path;

    public LoadAudiosJob(DirectoryListener directoryListener, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = directoryListener;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAudiosJob(this.fragment, this.path, continuation);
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
        CoroutineResults.throwOnFailure(obj);
        DirectoryListener directoryListener = this.fragment;
        // The result goes to AudioListUpdateJob, which needs the fragment's file adapter to be
        // already set, or it throws.
        ArrayList a11 = DirectoryListener.queryVideos(directoryListener, this.path);
        DispatcherHolder defaultDispatcher = Dispatchers.DEFAULT;
        com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(IoDispatcher.dispatcher), null, new AudioListUpdateJob(directoryListener, a11, null), 3);
        return Unit.INSTANCE;
    }
}
