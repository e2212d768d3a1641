/*
 * Coroutine body that lists the media files offered on the add-tracks screen. It queries the media
 * store's video or audio collection, chosen by the isVideo intent extra, for entries whose stored
 * path lies under the app's folder in Download. It keeps the allowed file types that have a
 * duration and returns them sorted with FileDateComparator(3).
 */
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

import comparators.FileDateComparator;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class MediaFileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddPlaylistTracks tracks;

    public MediaFileLoader(AddPlaylistTracks tracks, Continuation continuation) {
        super(2, continuation);
        this.tracks = tracks;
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
        Log.d("MediaFileLoader", String.valueOf(tracks.getIntent().getBooleanExtra("isVideo", true)));
        ArrayList<FileItem> files = new ArrayList<>();
        String folder = "/storage/emulated/0/Download/" + tracks.getPackageName() + "/";
        // isVideo defaults to true, so a screen opened without that extra lists videos.
        Uri uri = tracks.getIntent().getBooleanExtra("isVideo", true) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "duration"};
        // The trailing % makes the LIKE match any path that starts with the folder, including
        // files in its subfolders.
        String[] selectionArgs = {folder + "%"};
        String selection = "_data LIKE ?";
        // query can return null, and then the empty list is returned.
        Cursor cursor = tracks.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                int pathColumn = cursor.getColumnIndexOrThrow("_data");
                int durationColumn = cursor.getColumnIndexOrThrow("duration");
                while (cursor.moveToNext()) {
                    String path = cursor.getString(pathColumn);
                    String duration = cursor.getString(durationColumn);
                    File file = new File(path);
                    // .mp4 entries need a duration; .mp3, .wav and .aac entries pass by extension
                    if (!(duration != null && StringsKt.endsWith(path, ".mp4", false)) && !StringsKt.endsWith(path, ".mp3", false) && !StringsKt.endsWith(path, ".wav", false) && !StringsKt.endsWith(path, ".aac", false)) {
                        continue;
                    } else {
                        // File.length gives 0 for a path that no longer exists, so such an entry
                        // shows a zero size instead of failing.
                        String size = MediaUtilsKt.formatFileSize(tracks, new File(path).length());
                        // Every added item still needs a non-null duration, so an .mp3 whose
                        // duration column is null passes the extension test but is left out.
                        if (duration != null) {
                            files.add(new FileItem(file, duration, size));
                        }
                    }
                }
            } catch (Throwable th) {
                // The cursor is closed on the failure path, with the error attached, as well as on
                // the normal path below.
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor, null);
        }
        if (files.size() > 1) {
            CollectionsKt.sortWith(files, new FileDateComparator(3));
        }
        return files;
    }
}
