// Carries a com.google.android.exoplayer2.Player to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.Player;

public final class PlayerApi {
    public final Player player;

    public PlayerApi(Player player) {
        this.player = player;
    }
}
