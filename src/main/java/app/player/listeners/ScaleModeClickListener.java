package app.player.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.measurement.u4_2;

/**
 * Each instance applies one resize mode, then hands the scaling button to another listener, so
 * repeated clicks cycle through modes: full screen, zoom, fit, and back to the first listener.
 */
public final class ScaleModeClickListener implements View.OnClickListener {

    // Resize mode applied on click: 0 = full screen, 1 = zoom, otherwise fit
    public final int action;
    public final MobiVideoPlayer player;

    public ScaleModeClickListener(MobiVideoPlayer player, int i) {
        this.action = i;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        MobiVideoPlayer mobiVideoPlayer = this.player;
        // The three branches differ only in resize mode, icon, toast text and the next listener to
        // install; keep them in step when changing one.
        switch (this.action) {
            case 0:
                int defaultIndex = MobiVideoPlayer.defaultIndex;
                Intrinsics.checkNotNullParameter(mobiVideoPlayer, "this$0");
                u4_2 binding = mobiVideoPlayer.binding;
                // A missing binding is treated as a programming error and throws, rather than
                // skipping the click.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerView playerView = (PlayerView) binding.N;
                if (playerView != null) {
                    // PlayerView resize mode 3 is fill; the icon set below shows the next action
                    // (zoom), not the current one.
                    playerView.setResizeMode(3);
                }
                ExoPlayer exoPlayer = mobiVideoPlayer.player;
                if (exoPlayer != null) {
                    // Refreshes the player after the view's resize mode changes.
                    exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
                }
                ImageView imageView = mobiVideoPlayer.scalingButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_mobi_video_zoom);
                }
                Toast.makeText(mobiVideoPlayer, "Full Screen", 0).show();
                View view2 = mobiVideoPlayer.scalingButton;
                if (view2 != null) {
                    // Replaces this listener, so the next click on the same button runs the zoom
                    // step.
                    view2.setOnClickListener(mobiVideoPlayer.zoomClickListener);
                    return;
                }
                return;
            case 1:
                int defaultIndex2 = MobiVideoPlayer.defaultIndex;
                Intrinsics.checkNotNullParameter(mobiVideoPlayer, "this$0");
                u4_2 binding2 = mobiVideoPlayer.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerView playerView2 = (PlayerView) binding2.N;
                if (playerView2 != null) {
                    // Resize mode 4 is zoom, which crops the video to fill the view.
                    playerView2.setResizeMode(4);
                }
                ExoPlayer exoPlayer2 = mobiVideoPlayer.player;
                if (exoPlayer2 != null) {
                    exoPlayer2.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
                }
                ImageView imageView2 = mobiVideoPlayer.scalingButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.ic_mobi_video_fit);
                }
                Toast.makeText(mobiVideoPlayer, "Zoom", 0).show();
                View view3 = mobiVideoPlayer.scalingButton;
                if (view3 != null) {
                    view3.setOnClickListener(mobiVideoPlayer.fitClickListener);
                    return;
                }
                return;
            default:
                int defaultIndex3 = MobiVideoPlayer.defaultIndex;
                Intrinsics.checkNotNullParameter(mobiVideoPlayer, "this$0");
                u4_2 binding3 = mobiVideoPlayer.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerView playerView3 = (PlayerView) binding3.N;
                if (playerView3 != null) {
                    // Resize mode 0 is fit, so the whole frame shows with letterboxing.
                    playerView3.setResizeMode(0);
                }
                ExoPlayer exoPlayer3 = mobiVideoPlayer.player;
                if (exoPlayer3 != null) {
                    exoPlayer3.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
                }
                ImageView imageView3 = mobiVideoPlayer.scalingButton;
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.ic_mobi_video_fill);
                }
                Toast.makeText(mobiVideoPlayer, "Fit", 0).show();
                View view4 = mobiVideoPlayer.scalingButton;
                if (view4 != null) {
                    // Installing scalingClickListener restarts the cycle at its first step.
                    view4.setOnClickListener(mobiVideoPlayer.scalingClickListener);
                    return;
                }
                return;
        }
    }
}
