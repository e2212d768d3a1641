// Hands on to a com.google.android.exoplayer2.Player (through ForwardingPlayer; BasePlayer in the R8 build).
package e8;

import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.Player;

public class PlayerBase extends ForwardingPlayer {
    public PlayerBase(Player player) {
        super(player);
    }
}
