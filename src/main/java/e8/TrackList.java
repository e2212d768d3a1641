// Carries a com.google.android.exoplayer2.Tracks to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.Tracks;

public final class TrackList {
    public final Tracks tracks;

    public TrackList(Tracks tracks) {
        this.tracks = tracks;
    }
}
