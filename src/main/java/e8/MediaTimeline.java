// Carries a com.google.android.exoplayer2.Timeline to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.Timeline;

public final class MediaTimeline {
    public final Timeline timeline;

    public MediaTimeline(Timeline timeline) {
        this.timeline = timeline;
    }
}
