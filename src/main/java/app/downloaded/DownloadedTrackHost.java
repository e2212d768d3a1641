package app.downloaded;

/**
 * Marks the screen that shows one playlist's tracks (SinglePlaylistTracks) as the listener of
 * the track list adapter. tracks.DownloadedTrackHost is this interface.
 */
public interface DownloadedTrackHost {
}
