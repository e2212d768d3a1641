/*
 * Scans the device's external video store on a background coroutine and gathers one DirectoryEntry
 * per distinct bucket id, keeping the bucket name and the file path of the first row seen for that
 * bucket. The fragment is the only state: it supplies the ContentResolver and is passed to
 * whichever job runs next. create copies the fragment into a fresh instance, and invoke calls
 * create and then invokeSuspend with Unit. When the scan finishes, a main-dispatcher coroutine is
 * launched: SetupAudioListJob with the list, or ShowNoDataJob when no bucket was found.
 */
package app.playlist.load;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import directories.DirectoryEntry;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.coroutines.CoroutineScopeKt;

public final class VideoScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToExtractFragment fragment;

    public VideoScanCoroutine(VideosToExtractFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoScanCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoScanCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows right away if this step was resumed with a failure result instead of running
        // the scan.
        ResultKt.throwOnFailure(obj);
        ArrayList folders = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // With no selection, every video row is returned; a null cursor makes checkNotNull on the
        // next line throw.
        Cursor cursor = fragment.requireContext().getContentResolver().query(uri, new String[]{"bucket_display_name", "bucket_id", "_data"}, null, null, null);
        Intrinsics.checkNotNull(cursor);
        int bucketIdColumn = cursor.getColumnIndexOrThrow("bucket_id");
        int bucketNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
        int pathColumn = cursor.getColumnIndexOrThrow("_data");
        try {
            while (cursor.moveToNext()) {
                // Linear search of the folders gathered so far by bucket id; for rows with bucket
                // ids A, A, B the list ends as [A, B], and A keeps the path of its first row.
                ArrayList matches = new ArrayList();
                Iterator it = folders.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((DirectoryEntry) next).bucketId, cursor.getString(bucketIdColumn))) {
                        matches.add(next);
                    }
                }
                if (matches.isEmpty()) {
                    // Rows with a null bucket name are skipped, but a null id or path on a kept
                    // row makes the non-null checks below throw.
                    if (cursor.getString(bucketNameColumn) != null) {
                        String bucketId = cursor.getString(bucketIdColumn);
                        Intrinsics.checkNotNullExpressionValue(bucketId, "getString(...)");
                        String bucketName = cursor.getString(bucketNameColumn);
                        Intrinsics.checkNotNullExpressionValue(bucketName, "getString(...)");
                        String path = cursor.getString(pathColumn);
                        Intrinsics.checkNotNullExpressionValue(path, "getString(...)");
                        folders.add(new DirectoryEntry(bucketId, bucketName, path));
                    }
                }
            }
        } finally {
            // Runs even when a check above throws, so the cursor is released on every path.
            cursor.close();
        }
        // The branch depends only on whether any folder was gathered; the chosen job runs on the
        // main dispatcher.
        if (folders.size() != 0) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupAudioListJob(fragment, folders, null));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowNoDataJob(fragment, null));
        }
        return Unit.INSTANCE;
    }
}
