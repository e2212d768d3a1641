package app.trim2;

import androidx.fragment.app.u_2;
import androidx.fragment.app.FragmentActivity;

import app.compare.IndexedComparator;
import app.convert.MediaUtilsKt;
import app.coroutinebase.SuspendContinuation;
import app.coroutineimpl.SuspendTask;
import app.coroutines.TaskScope;
import app.filewalk.FileWalk;
import app.filewalk.FileWalkIterator;
import app.functions.TwoArgFunction;
import app.kotlinbase.UnitValue;
import app.kotlinsupport.KotlinIntrinsics;
import app.kotlinsupport.ListSorting;
import app.results.CoroutineResults;
import app.text.StringSearch;
import app.trim.TrimmedVideosData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Coroutine body that scans the trimmed output folder and returns a list of TrimmedVideosData,
 * newest order decided by the sort then reversed.
 */
public final class TrimmedFilesLoader extends SuspendTask implements TwoArgFunction {
    public final TrimmedVideosFragment this$0;

    public TrimmedFilesLoader(TrimmedVideosFragment trimmedVideosFragment, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosFragment;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new TrimmedFilesLoader(this.this$0, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh task per call, so each invocation gets its own continuation.
        return ((TrimmedFilesLoader) create((TaskScope) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // app.coroutineimpl.SuspendTask
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        ArrayList array = new ArrayList();
        u_2 fragment = this.this$0;
        // Absolute path built from the package name twice, e.g. ".../Download/pkg/pkg_Trimmed/";
        // files elsewhere are never listed.
        final String str = "/storage/emulated/0/Download/" + fragment.L().getPackageName() + "/" + fragment.L().getPackageName() + "_Trimmed/";
        FileWalk walk = new FileWalk(new File(str));
        FileWalkIterator iterator = new FileWalkIterator(walk);
        while (iterator.hasMore()) {
            File file = (File) iterator.nextItem();
            String string = file.toString();
            KotlinIntrinsics.checkNotNullValue(string, "toString(...)");
            // Only ".mp4" and ".aac" files are kept; the extension check is on the full path
            // string.
            if (StringSearch.endsWith(string, ".mp4") || StringSearch.endsWith(file.toString(), ".aac")) {
                FragmentActivity activity = fragment.i();
                // If the fragment is detached, i() is null and matching files are silently
                // skipped, so the result can be shorter than the folder.
                if (activity != null) {
                    String path = file.getPath();
                    KotlinIntrinsics.checkNotNullValue(path, "getPath(...)");
                    String duration = MediaUtilsKt.getVideoDuration(path);
                    String size = MediaUtilsKt.formatFileSize(activity, file.length());
                    // A duration string of "0" excludes the file, so unreadable media is left out
                    // of the list.
                    if (!KotlinIntrinsics.areEqual(duration, "0")) {
                        array.add(new TrimmedVideosData(file, duration, size));
                    }
                }
            }
        }
        // Sorting is skipped for zero or one item; reverse still runs and is a no-op then.
        if (array.size() > 1) {
            ListSorting.sortWith(array, new IndexedComparator(10));
        }
        Collections.reverse(array);
        return array;
    }
}
