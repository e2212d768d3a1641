package app.videolist;

/** Marks the video player screen (MobiVideoPlayer) that a playlist row click hands its position to. */
public interface VideoPlayerHost {
}
