// Carries a com.google.android.exoplayer2.Player.PositionInfo to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.Player;

public final class PositionSnapshot {
    public final Player.PositionInfo info;

    public PositionSnapshot(Player.PositionInfo info) {
        this.info = info;
    }
}
