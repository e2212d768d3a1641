/*
 * Restarts the player each time playback finishes, so the video loops endlessly.
 */
package app.ui.trending;

import android.media.MediaPlayer;

public final class LoopingCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
