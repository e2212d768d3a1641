package app.player.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.measurement.u4_2;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Single tap toggles the controller and double tap toggles play or pause, and both keep the
 * activity's flags in sync.
 */
public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MobiVideoPlayer player;

    public TapGestureListener(MobiVideoPlayer mobiVideoPlayer) {
        this.player = mobiVideoPlayer;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        TapGestureListener tapGestureListener = this;
        MobiVideoPlayer mobiVideoPlayer = tapGestureListener.player;
        // Branches on the activity's own flag, not on the view, so a stale flag can show controls
        // that are already shown.
        if (mobiVideoPlayer.controlsVisible) {
            u4_2 binding = mobiVideoPlayer.binding;
            if (binding != null) {
                PlayerView playerView = (PlayerView) binding.N;
                // Hides the controller through PlayerView and then clears the flag by hand.
                playerView.hideController();
                mobiVideoPlayer.controlsVisible = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            u4_2 binding2 = mobiVideoPlayer.binding;
            if (binding2 != null) {
                // The controller view may be null; controlsVisible is still set to true even when
                // nothing is shown.
                PlayerView controls = (PlayerView) binding2.N;
                if (controls != null) {
                    controls.showController();
                }
                mobiVideoPlayer.controlsVisible = true;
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
        TapGestureListener tapGestureListener = this;
        MobiVideoPlayer mobiVideoPlayer = tapGestureListener.player;
        // Uses isPaused instead of asking the player; the player must exist here or assertNotNull
        // throws.
        if (mobiVideoPlayer.isPaused) {
            ExoPlayer exoPlayer = mobiVideoPlayer.player;
            Intrinsics.checkNotNull(exoPlayer);
            exoPlayer.setPlayWhenReady(true);
            mobiVideoPlayer.isPaused = false;
        } else {
            ExoPlayer exoPlayer2 = mobiVideoPlayer.player;
            Intrinsics.checkNotNull(exoPlayer2);
            exoPlayer2.setPlayWhenReady(false);
            mobiVideoPlayer.isPaused = true;
        }
        return super.onDoubleTap(motionEvent);
    }
}
