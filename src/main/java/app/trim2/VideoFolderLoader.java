/*
 * A coroutine body that reads every external video row to find distinct folders, then switches to
 * the main dispatcher. Each folder is kept once, as a TrimVideosDirNameId holding the bucket id,
 * display name and path of the first video seen in it. A non-empty list goes to SetupListTask and
 * an empty result to ShowNoDataTask, both with the owning screen.
 */
package app.trim2;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.trim.TrimVideosDirNameId;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFolderLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen owner;

    public VideoFolderLoader(TrimmedVideosScreen screen, Continuation continuation) {
        // Arity 2 matches the scope and continuation passed to the launch block.
        super(2, continuation);
        owner = screen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the same screen.
        return new VideoFolderLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as its input.
        return ((VideoFolderLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        TrimmedVideosScreen screen = owner;
        ArrayList folders = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"bucket_display_name", "bucket_id", "_data"};
        // No selection, so every video row is read; the query blocks the IO thread the screen
        // launched this on.
        Cursor cursor = screen.requireContext().getContentResolver().query(uri, projection, null, null, null);
        Intrinsics.checkNotNull(cursor);
        try {
            int idColumn = cursor.getColumnIndexOrThrow("bucket_id");
            int nameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            while (cursor.moveToNext()) {
                // Linear search of the folders found so far; a bucket is added only on its first
                // named row.
                ArrayList sameBucket = new ArrayList();
                for (Object folder : folders) {
                    if (Intrinsics.areEqual(((TrimVideosDirNameId) folder).dirId, cursor.getString(idColumn))) {
                        sameBucket.add(folder);
                    }
                }
                // Rows without a display name are skipped, but their bucket can still be added by
                // a later row that has one.
                if (sameBucket.isEmpty() && cursor.getString(nameColumn) != null) {
                    String id = cursor.getString(idColumn);
                    // Throws if a folder row lacks an id or a path.
                    Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                    String name = cursor.getString(nameColumn);
                    Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                    String data = cursor.getString(dataColumn);
                    Intrinsics.checkNotNullExpressionValue(data, "getString(...)");
                    folders.add(new TrimVideosDirNameId(id, name, data));
                }
            }
        } finally {
            cursor.close();
        }
        if (folders.size() != 0) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupListTask(screen, folders, null));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowNoDataTask(screen, null));
        }
        // Completes without suspending.
        return Unit.INSTANCE;
    }
}
