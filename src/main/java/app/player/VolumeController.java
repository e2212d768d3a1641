// Hands on to a com.google.android.exoplayer2.ExoPlayer (through e8.VolumeController, the type the
// player's listeners read the same field as).
package app.player;

import com.google.android.exoplayer2.ExoPlayer;

public class VolumeController extends e8.VolumeController {
    public VolumeController(ExoPlayer player) {
        super(player);
    }
}
