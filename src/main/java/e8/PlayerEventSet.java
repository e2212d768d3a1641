// Carries a com.google.android.exoplayer2.Player.Events to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.Player;

public final class PlayerEventSet {
    public final Player.Events events;

    public PlayerEventSet(Player.Events events) {
        this.events = events;
    }
}
