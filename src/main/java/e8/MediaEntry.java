// Carries a com.google.android.exoplayer2.MediaItem to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.MediaItem;

public final class MediaEntry {
    public final MediaItem mediaItem;

    public MediaEntry(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
