// Carries a com.google.android.exoplayer2.text.CueGroup to the callbacks of e8.PlaybackListener.
package j9;

import com.google.android.exoplayer2.text.CueGroup;

public final class SubtitleCues {
    public final CueGroup cueGroup;

    public SubtitleCues(CueGroup cueGroup) {
        this.cueGroup = cueGroup;
    }
}
