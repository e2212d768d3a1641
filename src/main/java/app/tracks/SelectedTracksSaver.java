package app.tracks;

import core.UnitValue;

import database.DbExecutor;

import runtime.KotlinIntrinsics;

import com.pelnevik.video.downloader.addPlaylistTracks.AddPlaylistTracks;

import java.util.ArrayList;

import tracks.FileItem;

import playlists.MultiTaskCallable;
import playlists.PlaylistDao;
import playlists.PlaylistEntity;
import playlists.PlaylistItem;

import markers.SuspendState;

import coroutines.ContinuationHandle;

import flows.ValueCollector;

public final class SelectedTracksSaver implements ValueCollector {
    public final AddPlaylistTracks tracks;
    public final int playlistId;

    public SelectedTracksSaver(AddPlaylistTracks addPlaylistTracks, int playlistId) {
        this.tracks = addPlaylistTracks;
        this.playlistId = playlistId;
    }

    @Override
    public final Object emit(Object obj, ContinuationHandle continuation) {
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
                    KotlinIntrinsics.checkExpression(absolutePath, "getAbsolutePath(...)");
                    String str = fileItem.duration;
                    String str2 = fileItem.size;
                    arrayList.add(new PlaylistItem(absolutePath, str, str2));
                }
            }
        }
        PlaylistDao playlistDao = (PlaylistDao) addPlaylistTracks.playlistDao$delegate.getValue();
        MultiTaskCallable callable = new MultiTaskCallable(playlistDao, (ArrayList) playlistEntity.list, new Integer(this.playlistId), 0);
        Object n = DbExecutor.execute(playlistDao.database, callable, continuation);
        // Passes the suspend marker through so the caller waits for the write; otherwise it
        // reports completion.
        return n == SuspendState.COROUTINE_SUSPENDED ? n : UnitValue.INSTANCE;
    }
}
