// Carries a com.google.android.exoplayer2.MediaMetadata to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.MediaMetadata;

public final class MediaInfo {
    public final MediaMetadata mediaMetadata;

    public MediaInfo(MediaMetadata mediaMetadata) {
        this.mediaMetadata = mediaMetadata;
    }
}
