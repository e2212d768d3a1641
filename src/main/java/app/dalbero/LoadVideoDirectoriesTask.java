package app.dalbero;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;

import bg.Unit;
import bh.MainDispatcherLoader;
import ce.CoroutineResults;
import cg.KotlinIntrinsics;
import ch.DispatcherHolder;
import kotlin.coroutines.Continuation;
import hg.SuspendLambda;
import video.model.MergeVideosDirNameId;
import mg.SuspendFunction2;
import app.clicks.ClickHandler;
import v2.FragmentVideosToMergeBinding;
import kotlinx.coroutines.CoroutineScope;
import wg.Dispatchers;

import java.util.ArrayList;

/**
 * Background step that groups device videos by bucket, then schedules the matching main-thread
 * steps.
 */
public final class LoadVideoDirectoriesTask extends SuspendLambda implements SuspendFunction2 {
    public final VideosToMergeFragment this$0;

    public LoadVideoDirectoriesTask(VideosToMergeFragment videosToMergeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videosToMergeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVideoDirectoriesTask(this.this$0, continuation);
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
        CoroutineResults.throwOnFailure(obj);
        VideosToMergeFragment videosToMergeFragment = this.this$0;
        ArrayList dirs = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"bucket_display_name", "bucket_id", "_data"};
        // Runs on IO; a null cursor fails the next check.
        Cursor cursor = videosToMergeFragment.L().getContentResolver().query(uri, projection, null, null, null);
        KotlinIntrinsics.checkNotNull(cursor);
        try {
            int idColumn = cursor.getColumnIndexOrThrow("bucket_id");
            int nameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            while (cursor.moveToNext()) {
                // Only one entry per bucket
                ArrayList sameBucket = new ArrayList<>();
                for (Object dir : dirs) {
                    if (KotlinIntrinsics.areEqual(((MergeVideosDirNameId) dir).dirId, cursor.getString(idColumn))) {
                        sameBucket.add(dir);
                    }
                }
                // Rows whose bucket has no display name are skipped; the id and data path must be
                // non-null or the checks throw.
                if (sameBucket.isEmpty() && cursor.getString(nameColumn) != null) {
                    String id = cursor.getString(idColumn);
                    KotlinIntrinsics.checkNotNullExpressionValue(id, "getString(...)");
                    String name = cursor.getString(nameColumn);
                    KotlinIntrinsics.checkNotNullExpressionValue(name, "getString(...)");
                    String data = cursor.getString(dataColumn);
                    KotlinIntrinsics.checkNotNullExpressionValue(data, "getString(...)");
                    dirs.add(new MergeVideosDirNameId(id, name, data));
                }
            }
        } finally {
            cursor.close();
        }
        // With no buckets the no-data step runs instead of the list and grid setup.
        if (dirs.size() != 0) {
            DispatcherHolder defaultDispatcher = Dispatchers.Default;
            com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(MainDispatcherLoader.dispatcher), null, new SetupDirectoryListTask(videosToMergeFragment, dirs, null), 3);
        } else {
            DispatcherHolder defaultDispatcher = Dispatchers.Default;
            com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(MainDispatcherLoader.dispatcher), null, new ShowNoDataTask(videosToMergeFragment, null), 3);
        }
        // Posted whether or not buckets were found, so the selected list is always set up.
        com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(MainDispatcherLoader.dispatcher), null, new SetupSwipeListTask(videosToMergeFragment, null), 3);
        FragmentVideosToMergeBinding fragmentVideosToMergeBinding = videosToMergeFragment.binding;
        if (fragmentVideosToMergeBinding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) fragmentVideosToMergeBinding.merge).setOnClickListener(new ClickHandler(4, videosToMergeFragment));
        return Unit.INSTANCE;
    }
}
