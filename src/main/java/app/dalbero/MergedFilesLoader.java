package app.dalbero;

import androidx.fragment.app.u_2;
import androidx.fragment.app.FragmentActivity;

import app.convert.MediaUtilsKt;

import core.UnitValue;

import results.CoroutineResults;

import runtime.CollectionUtils;
import runtime.KotlinIntrinsics;

import sorting.ModeComparator;

import coroutines.ContinuationHandle;

import fileops.FileWalk;
import fileops.FileWalkIterator;

import lambdas.SuspendBlock;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import video.model.DalbeRoData;

import functions.SuspendFunction2;

import text.StringSearch;

import coroutinecore.LaunchScope;

/**
 * Coroutine body that collects merged .mp4 files from the app's _Merged folder, newest order last
 * sorted then reversed.
 */
public final class MergedFilesLoader extends SuspendBlock implements SuspendFunction2 {
    public final DalbeRoFragment fragment;

    public MergedFilesLoader(DalbeRoFragment dalbeRoFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = dalbeRoFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new MergedFilesLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MergedFilesLoader)create(obj, ContinuationHandle.of((kotlin.coroutines.Continuation) obj2))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        ArrayList<DalbeRoData> arrayList = new ArrayList<>();
        u_2 hostFragment = this.fragment;
        File file = new File("/storage/emulated/0/Download/" + hostFragment.L().getPackageName() + "/" + hostFragment.L().getPackageName() + "_Merged/");
        FileWalk walk = new FileWalk(file);
        FileWalkIterator iterator = new FileWalkIterator(walk);
        // The walk descends into subfolders, so .mp4 files there are included as well.
        while (iterator.hasNextFile()) {
            File file3 = (File) iterator.nextFile();
            String name = file3.toString();
            KotlinIntrinsics.checkExpression(name, "toString(...)");
            if (StringSearch.endsWithSuffix(name, ".mp4")) {
                FragmentActivity activity = hostFragment.i();
                // A detached fragment has no activity, and its files are skipped instead of
                // failing.
                if (activity != null) {
                    String path = file3.getPath();
                    KotlinIntrinsics.checkExpression(path, "getPath(...)");
                    String videoDuration = MediaUtilsKt.getVideoDuration(path);
                    String formatFileSize = MediaUtilsKt.formatFileSize(activity, file3.length());
                    // A duration of "0" is treated as unreadable, and the file is left out.
                    if (!KotlinIntrinsics.areEqual(videoDuration, "0")) {
                        arrayList.add(new DalbeRoData(file3, videoDuration, formatFileSize));
                    }
                }
            }
        }
        if (arrayList.size() > 1) {
            CollectionUtils.sortWith(arrayList, new ModeComparator(7));
        }
        // Reverses the sorted order, and also runs for zero or one item where it changes nothing.
        Collections.reverse(arrayList);
        return arrayList;
    }
}
