/*
 * Runs once a row's video is ready. It hides the thumbnail and the loading bar, stores the
 * MediaPlayer in the shared Ref.ObjectRef so PlayerTouchListener can pause and resume it, and
 * starts playback. Finally it scales the VideoView so the video fills the view's area.
 */
package app.ui.trending;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewHolder holder;
    public final ProgressBar loadingBar;
    public final Ref.ObjectRef playerHolder;
    public final VideoView videoView;

    public PlayerPreparedListener(VideoViewHolder videoViewHolder, ProgressBar progressBar, Ref.ObjectRef playerHolder, VideoView videoView) {
        this.holder = videoViewHolder;
        this.loadingBar = progressBar;
        this.playerHolder = playerHolder;
        this.videoView = videoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoViewHolder videoViewHolder = this.holder;
        // These checks repeat Kotlin's null guards on the captured values and throw if any of them
        // is null.
        Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
        ProgressBar progressBar = this.loadingBar;
        Intrinsics.checkNotNullParameter(progressBar, "$loading");
        Ref.ObjectRef playerHolder = this.playerHolder;
        Intrinsics.checkNotNullParameter(playerHolder, "$mMediaPlayer");
        VideoView videoView = this.videoView;
        Intrinsics.checkNotNullParameter(videoView, "$video");
        videoViewHolder.thumbnailView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        playerHolder.element = mediaPlayer;
        mediaPlayer.start();
        // Scale the view so the video fills it while keeping its aspect ratio
        float videoRatio = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        float viewRatio = (float) videoView.getWidth() / videoView.getHeight();
        // Example: a 1920x1080 video (ratio 1.78) in a 1080x1080 view (ratio 1.0) gives a scale of
        // 1.78, so the view is stretched horizontally. A 1080x1920 video in the same view gives
        // 0.5625, so Y is scaled by 1.78 instead.
        float scale = videoRatio / viewRatio;
        if (scale >= 1.0f) {
            videoView.setScaleX(scale);
        } else {
            videoView.setScaleY(1.0f / scale);
        }
    }
}
