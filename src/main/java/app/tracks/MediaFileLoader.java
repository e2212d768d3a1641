package app.tracks;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import app.convert.MediaUtilsKt;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.util.ArrayList;

import tracks.FileItem;

import kotlin.jvm.functions.Function2;

import sorting.ModeComparator;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that lists the app's downloaded media files from MediaStore and returns them
 * sorted.
 */
public final class MediaFileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddPlaylistTracks tracks;

    public MediaFileLoader(AddPlaylistTracks addPlaylistTracks, Continuation continuation) {
        super(2, continuation);
        this.tracks = addPlaylistTracks;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaFileLoader(this.tracks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaFileLoader)create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AddPlaylistTracks addPlaylistTracks = this.tracks;
        Log.d("sfgf56", String.valueOf(addPlaylistTracks.getIntent().getBooleanExtra("isVideo", true)));
        ArrayList<FileItem> arrayList = new ArrayList<>();
        // Only rows whose path starts with this folder match, because the query below appends "%"
        // for a LIKE prefix.
        String str = "/storage/emulated/0/Download/" + addPlaylistTracks.getPackageName() + "/";
        // The "isVideo" extra defaults to true, so a missing extra queries video.
        Uri uri = addPlaylistTracks.getIntent().getBooleanExtra("isVideo", true) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {"_data", "duration"};
        String[] strArr2 = {str + "%"};
        String str2 = "_data LIKE ?";
        // A null cursor leaves the list empty instead of failing.
        Cursor query = addPlaylistTracks.getContentResolver().query(uri, strArr, str2, strArr2, null);
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("duration");
                while (query.moveToNext()) {
                    String string = query.getString(columnIndexOrThrow);
                    String string2 = query.getString(columnIndexOrThrow2);
                    File file = new File(string);
                    // .mp4 entries need a duration; .mp3, .wav and .aac entries pass by extension
                    if (!(string2 != null && StringsKt.endsWith(string, ".mp4", false)) && !StringsKt.endsWith(string, ".mp3", false) && !StringsKt.endsWith(string, ".wav", false) && !StringsKt.endsWith(string, ".aac", false)) {
                        continue;
                    } else {
                        String formatFileSize = MediaUtilsKt.formatFileSize(addPlaylistTracks, new File(string).length());
                        // Rows with a null duration are dropped here even when their extension
                        // passed.
                        if (string2 != null) {
                            arrayList.add(new FileItem(file, string2, formatFileSize));
                        }
                    }
                }
            } catch (Throwable th) {
                // Closes the cursor on failure too, then rethrows the original error.
                CloseableKt.closeFinally(query, th);
                throw th;
            }
            CloseableKt.closeFinally(query, null);
        }
        // Sorting is skipped for zero or one item.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new ModeComparator(3));
        }
        return (ArrayList) arrayList;
    }
}
