/*
 * Scans the device's external video store once and reduces its rows to one entry per bucket, then
 * starts the screen's UI setup from the result. The fragment launches it on the IO dispatcher from
 * onCreateView. On the main dispatcher it launches SetupDirectoryListTask with the bucket list, or
 * ShowNoDataTask when no bucket was kept, and in both cases SetupSwipeListTask for the
 * selected-videos strip. Last it sets the merge button's click handler through the fragment's
 * binding.
 */
package app.dalbero;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import video.model.MergeVideosDirNameId;
import kotlin.ResultKt;
import app.clicks.ClickHandler;
import app.databinding.FragmentVideosToMergeBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class LoadVideoDirectoriesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosToMergeFragment fragment;

    public LoadVideoDirectoriesTask(VideosToMergeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVideoDirectoriesTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LoadVideoDirectoriesTask task = (LoadVideoDirectoriesTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the value it is resumed with is a failure result; on a normal
        // start the value is Unit and execution continues.
        ResultKt.throwOnFailure(obj);
        ArrayList dirs = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Each row gives the bucket's display name, its id and one video's file path; the kept
        // entry stores the path of the first row seen for that bucket.
        String[] projection = {"bucket_display_name", "bucket_id", "_data"};
        Cursor cursor = fragment.requireContext().getContentResolver().query(uri, projection, null, null, null);
        // The resolver may return null; checkNotNull stops here with an exception rather than
        // failing later at the first cursor call.
        Intrinsics.checkNotNull(cursor);
        try {
            // getColumnIndexOrThrow fails at once if the provider lacks one of the projected
            // columns.
            int idColumn = cursor.getColumnIndexOrThrow("bucket_id");
            int nameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            while (cursor.moveToNext()) {
                // Only one entry per bucket
                ArrayList sameBucket = new ArrayList<>();
                // Every kept entry is compared with the current row's bucket id; for example three
                // rows of bucket A followed by one of B give two entries, A first.
                for (Object dir : dirs) {
                    if (Intrinsics.areEqual(((MergeVideosDirNameId) dir).dirId, cursor.getString(idColumn))) {
                        sameBucket.add(dir);
                    }
                }
                // Rows whose bucket name is null are skipped even when their bucket is new; for a
                // kept row the checks below require id and path to be non-null and throw
                // otherwise.
                if (sameBucket.isEmpty() && cursor.getString(nameColumn) != null) {
                    String id = cursor.getString(idColumn);
                    Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                    String name = cursor.getString(nameColumn);
                    Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                    String data = cursor.getString(dataColumn);
                    Intrinsics.checkNotNullExpressionValue(data, "getString(...)");
                    dirs.add(new MergeVideosDirNameId(id, name, data));
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup or a null check
            // throws.
            cursor.close();
        }
        // An empty list means no named bucket was found, so the no-data message is shown in place
        // of the directory list.
        if (dirs.size() != 0) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupDirectoryListTask(fragment, dirs, null));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowNoDataTask(fragment, null));
        }
        // The swipe strip is set up whatever the scan found, since it shows the shared selection
        // rather than scanned buckets.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupSwipeListTask(fragment, null));
        FragmentVideosToMergeBinding binding = fragment.binding;
        // binding is assigned in onCreateView before this task is launched; the null branch raises
        // Kotlin's uninitialized-property error.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.merge.setOnClickListener(new ClickHandler(4, fragment));
        return Unit.INSTANCE;
    }
}
