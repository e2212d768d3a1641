// Carries a com.google.android.exoplayer2.PlaybackParameters to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.PlaybackParameters;

public final class PlaybackParams {
    public final PlaybackParameters playbackParameters;

    public PlaybackParams(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }
}
