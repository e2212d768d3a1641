package app.downloaded;

/**
 * Marks the screen that shows one playlist's tracks (SinglePlaylistTracks) as the listener of
 * the track list adapter.
 */
public interface DownloadedTrackHost {
}
