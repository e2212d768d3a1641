/*
 * Handles taps passed on from PlayerTouchListener's gesture detector: a confirmed single tap shows
 * or hides the player controls, and a double tap toggles playback. It decides from the activity's
 * controlsVisible and isPaused flags rather than by querying the view or the player, and flips
 * each flag after acting.
 */
package app.player.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import app.databinding.ActivityVideoPlayerBinding;

import com.google.android.exoplayer2.ExoPlayer;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MobiVideoPlayer player;

    public TapGestureListener(MobiVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // This fires only once the double-tap timeout passes with no second tap, so a double tap
        // never also toggles the controls.
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // The same flag is also written by ControlsVisibilityListener when the controller's
        // visibility changes.
        if (player.controlsVisible) {
            ActivityVideoPlayerBinding binding = player.binding;
            if (binding != null) {
                PlayerView playerView = binding.playerView;
                playerView.hideController();
                player.controlsVisible = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ActivityVideoPlayerBinding binding = player.binding;
            if (binding != null) {
                PlayerView playerView = binding.playerView;
                if (playerView != null) {
                    playerView.showController();
                }
                player.controlsVisible = true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return super.onSingleTapConfirmed(motionEvent);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // A double tap while isPaused resumes playback by setting playWhenReady to true; otherwise
        // it pauses, and the flag flips to match.
        if (player.isPaused) {
            ExoPlayer exoPlayer = player.player;
            Intrinsics.checkNotNull(exoPlayer);
            exoPlayer.setPlayWhenReady(true);
            player.isPaused = false;
        } else {
            ExoPlayer exoPlayer = player.player;
            Intrinsics.checkNotNull(exoPlayer);
            exoPlayer.setPlayWhenReady(false);
            player.isPaused = true;
        }
        // The superclass returns false here, so both methods report the event as not consumed.
        return super.onDoubleTap(motionEvent);
    }
}
