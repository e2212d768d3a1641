package app.audiolist;

/** Marker interface of the audio player screen (MobiAudioPlayer). */
public interface AudioPlayerHost {
}
