/*
 * Turns pinch gestures into a zoom of the player's zoomLayout. The running factor is kept in the
 * player's playbackSpeed field and shown as a percentage in zoomContainer while the pinch lasts,
 * and onScaleEnd hides that container again.
 */
package app.player.listeners;

import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.example.mobivideoplayer.activities.MobiVideoPlayer;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MobiVideoPlayer player;

    public PinchZoomListener(MobiVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        // The factor compounds with each step: 1.0 pinched by 1.25 gives 1.25, and a second 1.25
        // gives 1.5625.
        player.playbackSpeed *= detector.getScaleFactor();
        // The factor is clamped to 0.5–6.0, so 5.5 times 1.2 (6.6) becomes 6.0 and shows " 600%".
        player.playbackSpeed = Math.max(0.5f, Math.min(player.playbackSpeed, 6.0f));
        View zoomLayout = player.zoomLayout;
        if (zoomLayout != null) {
            zoomLayout.setScaleX(player.playbackSpeed);
        }
        if (zoomLayout != null) {
            zoomLayout.setScaleY(player.playbackSpeed);
        }
        // The int cast drops the fraction, so 1.5625 shows " 156%".
        float percentage = player.playbackSpeed * 100f;
        TextView zoomPercentageView = player.zoomPercentage;
        if (zoomPercentageView != null) {
            zoomPercentageView.setText(" " + ((int) percentage) + "%");
        }
        View zoomContainer = player.zoomContainer;
        if (zoomContainer == null) {
            return true;
        }
        zoomContainer.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        View zoomContainer = this.player.zoomContainer;
        if (zoomContainer != null) {
            zoomContainer.setVisibility(View.GONE);
        }
        super.onScaleEnd(detector);
    }
}
