// Carries a com.google.android.exoplayer2.PlaybackException to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.PlaybackException;

public final class PlayerError {
    public final PlaybackException error;

    public PlayerError(PlaybackException error) {
        this.error = error;
    }
}
