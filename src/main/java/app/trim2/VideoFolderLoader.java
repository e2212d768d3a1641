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

/**
 * Coroutine body that lists one entry per video bucket, then hands the list to SetupListTask or
 * ShowNoDataTask. create gives every invocation its own instance.
 */
public final class VideoFolderLoader extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(obj);
        TrimmedVideosScreen screen = owner;
        screen.getClass();
        ArrayList arrayList = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {"bucket_display_name", "bucket_id", "_data"};
        // A null cursor fails checkNotNull below instead of yielding an empty list.
        Cursor query = screen.requireContext().getContentResolver().query(uri, strArr, null, null, null);
        Intrinsics.checkNotNull(query);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("bucket_id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("bucket_display_name");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("_data");
            while (query.moveToNext()) {
                ArrayList arrayList2 = new ArrayList();
                // Linear scan of the entries found so far, so each bucket id is added only once. The
                // first row seen for a bucket supplies its path.
                for (Object obj2 : arrayList) {
                    if (Intrinsics.areEqual(((TrimVideosDirNameId) obj2).dirId, query.getString(columnIndexOrThrow))) {
                        arrayList2.add(obj2);
                    }
                }
                // Rows with a null bucket name are skipped. A kept row with a null bucket id or path
                // fails the not-null checks.
                if (arrayList2.isEmpty() && query.getString(columnIndexOrThrow2) != null) {
                    String string = query.getString(columnIndexOrThrow);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = query.getString(columnIndexOrThrow2);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = query.getString(columnIndexOrThrow3);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    arrayList.add(new TrimVideosDirNameId(string, string2, string3));
                }
            }
        } finally {
            query.close();
        }
        // An empty result goes to the no-data state instead of an empty list.
        if (arrayList.size() != 0) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupListTask(screen, arrayList, null));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowNoDataTask(screen, null));
        }
        return Unit.INSTANCE;
    }
}
