// Hands on to a com.google.android.exoplayer2.ExoPlayer (through ForwardingPlayer).
package e8;

import com.google.android.exoplayer2.ExoPlayer;

public class VolumeController extends PlayerBase {
    public VolumeController(ExoPlayer player) {
        super(player);
    }
}
