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

    public SelectedTracksSaver(AddPlaylistTracks addPlaylistTracks, int playlistId) {
        this.tracks = addPlaylistTracks;
        this.playlistId = playlistId;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PlaylistEntity playlistEntity = (PlaylistEntity) obj;
        AddPlaylistTracks addPlaylistTracks = this.tracks;
        Iterable<FileItem> iterable = addPlaylistTracks.mediaFiles;
        if (iterable != null) {
            for (FileItem fileItem : iterable) {
                if (fileItem.checked) {
                    // The entity's own list is mutated in place, so items already present are kept
                    // and appended ones can repeat.
                    ArrayList arrayList = (ArrayList) playlistEntity.list;
                    String absolutePath = fileItem.file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    String str = fileItem.duration;
                    String str2 = fileItem.size;
                    arrayList.add(new PlaylistItem(absolutePath, str, str2));
                }
            }
        }
        PlaylistDao playlistDao = (PlaylistDao) addPlaylistTracks.playlistDao.getValue();
        MultiTaskCallable callable = new MultiTaskCallable(playlistDao, (ArrayList) playlistEntity.list, new Integer(this.playlistId), 0);
        Object n = CoroutinesRoom.execute(playlistDao.database, true, callable, continuation);
        // Passes the suspend marker through so the caller waits for the write; otherwise it
        // reports completion.
        return n == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? n : Unit.INSTANCE;
    }
}
