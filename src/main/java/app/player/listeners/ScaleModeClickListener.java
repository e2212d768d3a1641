/*
 * Handles taps on the scaling button by applying one of three resize modes to the player view,
 * chosen by action. Each click sets the resize mode, resets the video scaling mode to default,
 * swaps the button icon and shows a toast naming the mode. It then re-registers the button's click
 * listener with another listener held by the activity, so the next tap runs that one instead of
 * this. The binding must be initialised, while the view, the player and the button may be null and
 * are skipped.
 */
package app.player.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import app.databinding.ActivityVideoPlayerBinding;

public final class ScaleModeClickListener implements View.OnClickListener {

    // Resize mode applied on click: 0 = full screen, 1 = zoom, otherwise fit
    public final int action;
    public final MobiVideoPlayer player;

    public ScaleModeClickListener(MobiVideoPlayer player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Throws if the listener was built with a null player.
                Intrinsics.checkNotNullParameter(player, "this$0");
                ActivityVideoPlayerBinding binding = player.binding;
                // An unset binding throws Kotlin's UninitializedPropertyAccessException, and the
                // throw null after it is never reached because that call always throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerView playerView = binding.playerView;
                if (playerView != null) {
                    // FILL stretches the video to the view in both directions and ignores the
                    // aspect ratio.
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                }
                ExoPlayer exoPlayer = player.player;
                if (exoPlayer != null) {
                    // Every case resets the scaling mode to the default, so only the view's resize
                    // mode differs between them.
                    exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
                }
                ImageView scalingButton = player.scalingButton;
                if (scalingButton != null) {
                    scalingButton.setImageResource(R.drawable.ic_mobi_video_zoom);
                }
                Toast.makeText(player, "Full Screen", Toast.LENGTH_SHORT).show();
                if (scalingButton != null) {
                    // The next tap on the button goes to the activity's zoomClickListener.
                    scalingButton.setOnClickListener(player.zoomClickListener);
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(player, "this$0");
                ActivityVideoPlayerBinding binding = player.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerView playerView = binding.playerView;
                if (playerView != null) {
                    // ZOOM keeps the aspect ratio and fills the view, cropping whatever overflows.
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                }
                ExoPlayer exoPlayer = player.player;
                if (exoPlayer != null) {
                    exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
                }
                ImageView scalingButton = player.scalingButton;
                if (scalingButton != null) {
                    scalingButton.setImageResource(R.drawable.ic_mobi_video_fit);
                }
                Toast.makeText(player, "Zoom", Toast.LENGTH_SHORT).show();
                if (scalingButton != null) {
                    // The next tap goes to fitClickListener.
                    scalingButton.setOnClickListener(player.fitClickListener);
                    return;
                }
                return;
            }
            // Any action other than 0 or 1 lands here.
            default: {
                Intrinsics.checkNotNullParameter(player, "this$0");
                ActivityVideoPlayerBinding binding = player.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerView playerView = binding.playerView;
                if (playerView != null) {
                    // FIT keeps the aspect ratio and fits the whole video inside the view.
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                }
                ExoPlayer exoPlayer = player.player;
                if (exoPlayer != null) {
                    exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_DEFAULT);
                }
                ImageView scalingButton = player.scalingButton;
                if (scalingButton != null) {
                    scalingButton.setImageResource(R.drawable.ic_mobi_video_fill);
                }
                Toast.makeText(player, "Fit", Toast.LENGTH_SHORT).show();
                if (scalingButton != null) {
                    // The next tap goes to scalingClickListener.
                    scalingButton.setOnClickListener(player.scalingClickListener);
                    return;
                }
                return;
            }
        }
    }
}
