package app.playlist.load;

import base.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

import dispatch.IoDispatcher;

import functions.SuspendFunction2;

import items.DirectoryEntry;

import java.util.ArrayList;

import app.util.CoroutineResults;

import scheduling.DispatcherHolder;

import suspending.SuspendLambda;

/**
 * Loads the files of the first folder in the list and passes them to ShowAudioGridJob for the
 * first grid display.
 */
public final class LoadFirstFolderJob extends SuspendLambda implements SuspendFunction2 {
    public final DirectoryListener fragment;
    public final ArrayList list;

    public LoadFirstFolderJob(DirectoryListener directoryListener, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = directoryListener;
        this.list = arrayList;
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
        CoroutineResults.throwOnFailure(obj);
        // The list must not be empty; an empty ArrayList throws IndexOutOfBoundsException here.
        String path = ((DirectoryEntry) this.list.get(0)).id;
        DirectoryListener directoryListener = this.fragment;
        ArrayList a11 = DirectoryListener.queryVideos(directoryListener, path);
        DispatcherHolder defaultDispatcher = Dispatchers.DEFAULT;
        com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(IoDispatcher.dispatcher), null, new ShowAudioGridJob(directoryListener, a11, null), 3);
        return Unit.INSTANCE;
    }
}
