/*
 * Coroutine body that scans the app's trimmed-output folder under the Download directory and
 * returns TrimmedVideosData for the .mp4 and .aac files found, each with its duration and
 * formatted size. The list is sorted with FileDateComparator(10), reversed, and handed back as the
 * coroutine's result.
 */
package app.trim2;

import androidx.fragment.app.FragmentActivity;

import comparators.FileDateComparator;
import app.convert.MediaUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;
import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import app.trim.TrimmedVideosData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.text.StringsKt;

public final class TrimmedFilesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosFragment fragment;

    public TrimmedFilesLoader(TrimmedVideosFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrimmedFilesLoader(this.fragment, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the screen tasks, this returns the body's result, the file list, instead of Unit.
        return ((TrimmedFilesLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList files = new ArrayList();
        // The package name appears twice: for package a.b the folder is
        // /storage/emulated/0/Download/a.b/a.b_Trimmed/. requireContext throws if the fragment is
        // detached when the scan starts.
        final String folder = "/storage/emulated/0/Download/" + fragment.requireContext().getPackageName() + "/" + fragment.requireContext().getPackageName() + "_Trimmed/";
        FileTreeWalk walk = FilesKt.walkTopDown(new File(folder));
        Iterator<File> iterator = walk.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            String name = file.toString();
            Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
            // The suffix match is case-sensitive, so a name ending in .MP4 is left out.
            if (StringsKt.endsWith(name, ".mp4", false) || StringsKt.endsWith(file.toString(), ".aac", false)) {
                FragmentActivity activity = fragment.getActivity();
                // If the fragment is detached, getActivity() is null and matching files are silently
                // skipped, so the result can be shorter than the folder.
                if (activity != null) {
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    String duration = MediaUtilsKt.getVideoDuration(path);
                    String size = MediaUtilsKt.formatFileSize(activity, file.length());
                    // Only a duration equal to the string 0 excludes a file; every other duration
                    // string is kept.
                    if (!Intrinsics.areEqual(duration, "0")) {
                        files.add(new TrimmedVideosData(file, duration, size));
                    }
                }
            }
        }
        // Sorting is skipped for zero or one file, and the reverse that follows then changes
        // nothing; for two or more files, the list ends up in the reverse of the comparator's
        // order.
        if (files.size() > 1) {
            CollectionsKt.sortWith(files, new FileDateComparator(10));
        }
        Collections.reverse(files);
        return files;
    }
}
