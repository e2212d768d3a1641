package app.playlist.load;

import androidx.fragment.app.FragmentActivity;

import base.Unit;

import comparators.VideoComparator;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import filewalk.FileTreeIterator;
import filewalk.FileTreeWalk;

import functions.SuspendFunction2;

import intrinsics.CollectionUtils;
import intrinsics.KotlinIntrinsics;

import items.AudioFileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.convert.MediaUtilsKt;

import app.util.CoroutineResults;

import suspending.SuspendLambda;

import text.StringSearch;

/**
 * Coroutine body that lists the .mp3 and .wav files under the extraction folder and returns them
 * as AudioFileItems in reversed comparator order.
 */
public final class AudioFileScanner extends SuspendLambda implements SuspendFunction2 {
    public final PlaylistFragment fragment;

    public AudioFileScanner(PlaylistFragment playlistFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = playlistFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioFileScanner(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioFileScanner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        ArrayList a11 = new ArrayList();
        PlaylistFragment playlistFragment = this.fragment;
        // Extracted audios are kept in Download/<package>/<package>_Audios/.
        File file = new File("/storage/emulated/0/Download/" + playlistFragment.requireContext().getPackageName() + "/" + playlistFragment.requireContext().getPackageName() + "_Audios/");
        FileTreeWalk walk = new FileTreeWalk(file);
        FileTreeIterator it = new FileTreeIterator(walk);
        while (it.hasNext()) {
            File file2 = (File) it.next();
            String obj3 = file2.toString();
            KotlinIntrinsics.checkNotNullExpressionValue(obj3, "toString(...)");
            // Only paths ending in .mp3 or .wav are kept, and the test is made on the full path
            // string.
            if (!StringSearch.endsWith(obj3, ".mp3")) {
                String obj4 = file2.toString();
                KotlinIntrinsics.checkNotNullExpressionValue(obj4, "toString(...)");
                if (!StringSearch.endsWith(obj4, ".wav")) {
                    continue;
                }
            }
            // Files are skipped while the fragment has no activity, because size formatting needs
            // it.
            FragmentActivity activity = playlistFragment.getActivity();
            if (activity != null) {
                String path = file2.getPath();
                KotlinIntrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                String duration = MediaUtilsKt.getVideoDuration(path);
                String size = MediaUtilsKt.formatFileSize(activity, file2.length());
                // Files whose duration reads as "0" are left out of the list.
                if (!KotlinIntrinsics.areEqual(duration, "0")) {
                    a11.add(new AudioFileItem(file2, duration, size));
                }
            }
        }
        // Lists of zero or one item skip sorting.
        if (a11.size() > 1) {
            CollectionUtils.sortWith(a11, new VideoComparator(5));
        }
        // Reversing flips the comparator order, so the list comes out in the opposite order to the
        // one VideoComparator(5) gives.
        Collections.reverse(a11);
        return a11;
    }
}
