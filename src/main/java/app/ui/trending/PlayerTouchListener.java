package app.ui.trending;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.adapters.BoardingAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

import kotlin.jvm.internal.Ref;

/**
 * Toggles playback of the shared player on a tap. The player is read from the Ref.ObjectRef,
 * which PlayerPreparedListener fills in once the video is ready.
 */
public final class PlayerTouchListener implements View.OnTouchListener {
    public final BoardingAdapter adapter;
    public final VideoViewHolder formHolder;
    public final Ref.ObjectRef mediaPlayerHolder;

    public PlayerTouchListener(Ref.ObjectRef downloadCallback, BoardingAdapter boardingAdapter, VideoViewHolder videoViewHolder) {
        this.mediaPlayerHolder = downloadCallback;
        this.adapter = boardingAdapter;
        this.formHolder = videoViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Ref.ObjectRef downloadCallback = this.mediaPlayerHolder;
        Intrinsics.checkNotNullParameter(downloadCallback, "$mMediaPlayer");
        BoardingAdapter boardingAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(boardingAdapter, "this$0");
        VideoViewHolder videoViewHolder = this.formHolder;
        Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
        // Action 1 is ACTION_UP, so a tap toggles once rather than on every down and move. Before
        // the player is stored, taps do nothing.
        if (motionEvent.getAction() == 1) {
            Log.d("fdsfdsfds", "enter");
            MediaPlayer mediaPlayer = (MediaPlayer) downloadCallback.element;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    Log.d("fdsfdsfds", "play");
                    MediaPlayer mediaPlayer2 = (MediaPlayer) downloadCallback.element;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.pause();
                    }
                    ImageView imageView = videoViewHolder.playPauseButton;
                    // 0 is VISIBLE; the play icon fades in to show the video is paused.
                    imageView.setVisibility(0);
                    imageView.startAnimation(AnimationUtils.loadAnimation(boardingAdapter.context, R.anim.trending_play_fade_in));
                } else {
                    Log.d("fdsfdsfds", "not play");
                    MediaPlayer mediaPlayer3 = (MediaPlayer) downloadCallback.element;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.start();
                    }
                    // 8 is GONE.
                    videoViewHolder.playPauseButton.setVisibility(8);
                }
            }
        }
        // Always consumes the event, so no other touch handling on this view receives it.
        return true;
    }
}
