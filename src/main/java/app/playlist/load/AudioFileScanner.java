/*
 * Coroutine body that lists extracted audio files for a fragment. It walks the audio folder
 * top-down, keeps .mp3 and .wav files whose duration is not "0", builds an AudioFileItem with the
 * duration and formatted size for each, then sorts and reverses the list and returns it as the
 * coroutine result. ExtractedAudiosFragment.startScan runs it on the IO dispatcher and gets that
 * list back.
 */
package app.playlist.load;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import comparators.FileDateComparator;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.io.FilesKt;
import kotlin.io.FileTreeWalk;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

import audio.AudioFileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.convert.MediaUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class AudioFileScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExtractedAudiosFragment fragment;

    public AudioFileScanner(ExtractedAudiosFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to its continuation, carrying the same fragment.
        return new AudioFileScanner(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body right away with Unit and returns the scanned list.
        return ((AudioFileScanner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ArrayList audios = new ArrayList();
        // Extracted audios are kept in Download/<package>/<package>_Audios/.
        File folder = new File("/storage/emulated/0/Download/" + fragment.requireContext().getPackageName() + "/" + fragment.requireContext().getPackageName() + "_Audios/");
        // The walk includes the folder itself and every subfolder; directories fail the extension
        // test and are skipped.
        FileTreeWalk walk = FilesKt.walkTopDown(folder);
        Iterator<File> it = walk.iterator();
        while (it.hasNext()) {
            File file = it.next();
            String fullPath = file.toString();
            Intrinsics.checkNotNullExpressionValue(fullPath, "toString(...)");
            // The extension test is case-sensitive, so "song.MP3" is not listed.
            if (!StringsKt.endsWith(fullPath, ".mp3", false)) {
                String pathString = file.toString();
                Intrinsics.checkNotNullExpressionValue(pathString, "toString(...)");
                if (!StringsKt.endsWith(pathString, ".wav", false)) {
                    continue;
                }
            }
            // If the fragment has no activity at that moment the file is skipped, since the size
            // formatting needs it.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                String duration = MediaUtilsKt.getVideoDuration(path);
                String size = MediaUtilsKt.formatFileSize(activity, file.length());
                // Files whose duration reads "0" are left out.
                if (!Intrinsics.areEqual(duration, "0")) {
                    audios.add(new AudioFileItem(file, duration, size));
                }
            }
        }
        // Lists of zero or one item need no sort.
        if (audios.size() > 1) {
            CollectionsKt.sortWith(audios, new FileDateComparator(5));
        }
        // Reversing flips the comparator order, so the list comes out in the opposite order to the
        // one FileDateComparator(5) gives.
        Collections.reverse(audios);
        return audios;
    }
}
