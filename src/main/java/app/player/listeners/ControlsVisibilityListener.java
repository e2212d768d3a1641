/*
 * Keeps the player's controlsVisible flag in step with the control bar: GONE clears it, VISIBLE
 * sets it, and any other visibility, such as INVISIBLE, leaves it as it was.
 */
package app.player.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.example.mobivideoplayer.activities.MobiVideoPlayer;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ControlsVisibilityListener implements PlayerControlView.VisibilityListener {
    public final MobiVideoPlayer player;

    public ControlsVisibilityListener(MobiVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        // Throws if the listener was built with a null player.
        Intrinsics.checkNotNullParameter(player, "this$0");
        if (visibility == View.GONE) {
            player.controlsVisible = false;
        }
        if (visibility == View.VISIBLE) {
            player.controlsVisible = true;
        }
    }
}
