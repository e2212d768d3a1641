package app.dalbero;

import core.UnitValue;

import results.CoroutineResults;

import uidispatch.MainDispatcherHolder;

import dispatch.DispatcherHolder;

import coroutines.ContinuationHandle;

import lambdas.SuspendBlock;

import java.util.ArrayList;

import functions.SuspendFunction2;

import coroutinecore.LaunchScope;
import coroutinecore.DispatcherSet;

/**
 * Loads the videos of one folder on the calling dispatcher, then posts them to the main thread for
 * display.
 */
public final class VideoListLoader extends SuspendBlock implements SuspendFunction2 {
    public final VideosToMergeFragment fragment;
    public final String folderPath;

    public VideoListLoader(VideosToMergeFragment mergeFragment, String str, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = mergeFragment;
        this.folderPath = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new VideoListLoader(this.fragment, this.folderPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoListLoader videoListLoader = (VideoListLoader)create((LaunchScope) obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        videoListLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        VideosToMergeFragment fragment = this.fragment;
        // Runs on the current dispatcher; only the adapter update is moved to the main thread.
        ArrayList videosInBucket = fragment.getVideosInBucket(this.folderPath);
        DispatcherHolder defaultDispatcher = DispatcherSet.defaultDispatcher;
        // The update is launched without waiting, so this returns before the list appears.
        com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(MainDispatcherHolder.dispatcher), null, new AdapterUpdater(fragment, videosInBucket, null), 3);
        return UnitValue.INSTANCE;
    }
}
