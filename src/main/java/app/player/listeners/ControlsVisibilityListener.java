package app.player.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.example.mobivideoplayer.activities.MobiVideoPlayer;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Keeps the activity's controlsVisible flag in step with the controller's own show and hide, so
 * tap toggling stays correct.
 */
public final class ControlsVisibilityListener implements PlayerControlView.VisibilityListener {
    public final MobiVideoPlayer player;

    public ControlsVisibilityListener(MobiVideoPlayer mobiVideoPlayer) {
        this.player = mobiVideoPlayer;
    }

    @Override
    public final void onVisibilityChange(int i) {
        MobiVideoPlayer mobiVideoPlayer = this.player;
        int defaultIndex = MobiVideoPlayer.defaultIndex;
        Intrinsics.checkNotNullParameter(mobiVideoPlayer, "this$0");
        // Only GONE (8) and VISIBLE (0) change the flag; INVISIBLE (4) leaves it as it was.
        if (i == 8) {
            mobiVideoPlayer.controlsVisible = false;
        }
        if (i == 0) {
            mobiVideoPlayer.controlsVisible = true;
        }
    }
}
