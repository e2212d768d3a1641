// Carries a com.google.android.exoplayer2.video.VideoSize to the callbacks of e8.PlaybackListener.
package x9;

import com.google.android.exoplayer2.video.VideoSize;

public final class VideoDimensions {
    public final VideoSize videoSize;

    public VideoDimensions(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
