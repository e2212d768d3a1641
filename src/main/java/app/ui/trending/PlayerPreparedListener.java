package app.ui.trending;

import android.media.MediaPlayer;
import android.widget.ProgressBar;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

/**
 * Runs when the video is ready. It hides the thumbnail and spinner, publishes the player for the
 * touch listener, starts playback and scales the view.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewHolder formHolder;
    public final ProgressBar loadingBar;
    public final Ref.ObjectRef playerHolder;
    public final VideoView videoView;

    public PlayerPreparedListener(VideoViewHolder videoViewHolder, ProgressBar progressBar, Ref.ObjectRef downloadCallback, VideoView videoView) {
        this.formHolder = videoViewHolder;
        this.loadingBar = progressBar;
        this.playerHolder = downloadCallback;
        this.videoView = videoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoViewHolder videoViewHolder = this.formHolder;
        Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
        ProgressBar progressBar = this.loadingBar;
        Intrinsics.checkNotNullParameter(progressBar, "$loading");
        Ref.ObjectRef downloadCallback = this.playerHolder;
        Intrinsics.checkNotNullParameter(downloadCallback, "$mMediaPlayer");
        VideoView videoView = this.videoView;
        Intrinsics.checkNotNullParameter(videoView, "$video");
        videoViewHolder.thumbnailView.setVisibility(8);
        progressBar.setVisibility(8);
        // Stored before starting so PlayerTouchListener can pause it from now on.
        downloadCallback.element = mediaPlayer;
        mediaPlayer.start();
        // Scale the view so the video fills it while keeping its aspect ratio
        float videoWidth = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        float width = (float) videoView.getWidth() / videoView.getHeight();
        // Example: a 16:9 video (1.78) in a 9:16 view (0.56) gives f ≈ 3.16, so the width is
        // stretched and the sides cropped. A zero height in either gives Infinity or NaN here.
        float f = videoWidth / width;
        if (f >= 1.0f) {
            videoView.setScaleX(f);
        } else {
            videoView.setScaleY(1.0f / f);
        }
    }
}
