package app.trim2;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.trim.TrimVideosDirNameId;

import app.util.CoroutineResults;

import base.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

import dispatch.IoDispatcher;

import functions.SuspendFunction2;

import java.util.ArrayList;

import lambdas.SuspendLambda;

import runtime.KotlinIntrinsics;

import scheduler.DispatcherHolder;

/**
 * Coroutine body that lists one entry per video bucket, then hands the list to SetupListTask or
 * ShowNoDataTask. create gives every invocation its own instance.
 */
public final class VideoFolderLoader extends SuspendLambda implements SuspendFunction2 {
    public final TrimmedVideosScreen owner;

    public VideoFolderLoader(TrimmedVideosScreen screen, Continuation continuation) {
        super(2, continuation);
        owner = screen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoFolderLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoFolderLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        TrimmedVideosScreen screen = owner;
        screen.getClass();
        ArrayList arrayList = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {"bucket_display_name", "bucket_id", "_data"};
        // A null cursor fails checkNotNull below instead of yielding an empty list.
        Cursor query = screen.L().getContentResolver().query(uri, strArr, null, null, null);
        KotlinIntrinsics.checkNotNull(query);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("bucket_id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("bucket_display_name");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("_data");
            while (query.moveToNext()) {
                ArrayList arrayList2 = new ArrayList();
                // Linear scan of the entries found so far, so each bucket id is added only once. The
                // first row seen for a bucket supplies its path.
                for (Object obj2 : arrayList) {
                    if (KotlinIntrinsics.areEqual(((TrimVideosDirNameId) obj2).dirId, query.getString(columnIndexOrThrow))) {
                        arrayList2.add(obj2);
                    }
                }
                // Rows with a null bucket name are skipped. A kept row with a null bucket id or path
                // fails the not-null checks.
                if (arrayList2.isEmpty() && query.getString(columnIndexOrThrow2) != null) {
                    String string = query.getString(columnIndexOrThrow);
                    KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = query.getString(columnIndexOrThrow2);
                    KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = query.getString(columnIndexOrThrow3);
                    KotlinIntrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    arrayList.add(new TrimVideosDirNameId(string, string2, string3));
                }
            }
        } finally {
            query.close();
        }
        // An empty result goes to the no-data state instead of an empty list.
        if (arrayList.size() != 0) {
            DispatcherHolder dispatcherHolder = Dispatchers.Default;
            com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(IoDispatcher.dispatcher), null, new SetupListTask(screen, arrayList, null), 3);
        } else {
            DispatcherHolder dispatcherHolder2 = Dispatchers.Default;
            com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(IoDispatcher.dispatcher), null, new ShowNoDataTask(screen, null), 3);
        }
        return Unit.INSTANCE;
    }
}
