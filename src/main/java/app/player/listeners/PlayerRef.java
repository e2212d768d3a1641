/*
 * Holds a fixed reference to the player activity, set once by the constructor.
 */
package app.player.listeners;

import com.example.mobivideoplayer.activities.MobiVideoPlayer;

public final class PlayerRef {
    public final MobiVideoPlayer player;

    public PlayerRef(MobiVideoPlayer player) {
        this.player = player;
    }
}
