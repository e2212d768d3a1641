// Carries a com.google.android.exoplayer2.audio.AudioAttributes to the callbacks of e8.PlaybackListener.
package g8;

import com.google.android.exoplayer2.audio.AudioAttributes;

public final class AudioSettings {
    public final AudioAttributes audioAttributes;

    public AudioSettings(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }
}
