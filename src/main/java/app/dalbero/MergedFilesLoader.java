/*
 * Coroutine body that builds the list of merged videos for DalbeRoFragment. It walks the merged
 * folder under Download and keeps each .mp4 whose reported duration is not "0", pairing it with
 * that duration and a formatted size, then orders the list. DalbeRoFragment.loadMergedFiles runs
 * it on the IO dispatcher.
 */
package app.dalbero;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.convert.MediaUtilsKt;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import comparators.FileDateComparator;

import kotlin.coroutines.Continuation;

import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;

import java.util.Iterator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import video.model.DalbeRoData;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

public final class MergedFilesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DalbeRoFragment fragment;

    public MergedFilesLoader(DalbeRoFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MergedFilesLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MergedFilesLoader)create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList<DalbeRoData> files = new ArrayList<>();
        Fragment hostFragment = this.fragment;
        File folder = new File("/storage/emulated/0/Download/" + hostFragment.requireContext().getPackageName() + "/" + hostFragment.requireContext().getPackageName() + "_Merged/");
        // walkTopDown also descends into subfolders, so .mp4 files nested below the merged folder
        // are listed too.
        FileTreeWalk walk = FilesKt.walkTopDown(folder);
        Iterator<File> iterator = walk.iterator();
        while (iterator.hasNext()) {
            File mergedFile = iterator.next();
            String name = mergedFile.toString();
            Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
            // The suffix test is case sensitive, so "a.MP4" is skipped.
            if (StringsKt.endsWith(name, ".mp4", false)) {
                FragmentActivity activity = hostFragment.getActivity();
                // If the fragment has no activity at that moment, the file is skipped instead of
                // failing.
                if (activity != null) {
                    String path = mergedFile.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    String videoDuration = MediaUtilsKt.getVideoDuration(path);
                    String formatFileSize = MediaUtilsKt.formatFileSize(activity, mergedFile.length());
                    if (!Intrinsics.areEqual(videoDuration, "0")) {
                        files.add(new DalbeRoData(mergedFile, videoDuration, formatFileSize));
                    }
                }
            }
        }
        // Sorting runs only for two or more entries; the reverse then flips the order, so the list
        // ends in the opposite of FileDateComparator(7)'s order.
        if (files.size() > 1) {
            CollectionsKt.sortWith(files, new FileDateComparator(7));
        }
        Collections.reverse(files);
        return files;
    }
}
