/*
 * Flow collector that saves the screen's checked tracks into a playlist. For each emitted
 * PlaylistEntity it appends a PlaylistItem for every checked track. It then writes the whole list
 * through Room in a transaction, together with the playlist id.
 */
package app.tracks;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;

import java.util.ArrayList;

import tracks.FileItem;

import playlists.MultiTaskCallable;
import playlists.PlaylistDao;
import playlists.PlaylistEntity;
import playlists.PlaylistItem;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SelectedTracksSaver implements FlowCollector {
    public final AddPlaylistTracks tracks;
    public final int playlistId;

    public SelectedTracksSaver(AddPlaylistTracks tracks, int playlistId) {
        this.tracks = tracks;
        this.playlistId = playlistId;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PlaylistEntity playlist = (PlaylistEntity) obj;
        Iterable<FileItem> files = tracks.mediaFiles;
        if (files != null) {
            // Items are appended to the entity's own list in place, and paths already present are
            // not checked, so adding a track twice leaves two entries; with two stored items and
            // three checked tracks, five go to the write.
            for (FileItem fileItem : files) {
                if (fileItem.checked) {
                    ArrayList items = playlist.list;
                    String path = fileItem.file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
                    String duration = fileItem.duration;
                    String size = fileItem.size;
                    items.add(new PlaylistItem(path, duration, size));
                }
            }
        }
        PlaylistDao playlistDao = tracks.playlistDao.getValue();
        MultiTaskCallable callable = new MultiTaskCallable(playlistDao, playlist.list, new Integer(this.playlistId), 0);
        // The second argument runs the callable in a transaction; COROUTINE_SUSPENDED is passed
        // back so the caller suspends, and otherwise emit completes with Unit.
        Object result = CoroutinesRoom.execute(playlistDao.database, true, callable, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
