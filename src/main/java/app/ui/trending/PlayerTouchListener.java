/*
 * Handles touches on a trending video row, and only a finger lift acts. It pauses a playing player
 * and fades in the play icon, or it resumes a paused player and hides the icon. Until the player
 * has been prepared the Ref holds null, and a tap does nothing. The listener returns true for
 * every event, so it consumes the whole gesture and a click listener on the same view never
 * receives it.
 */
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
    public final VideoViewHolder holder;
    public final Ref.ObjectRef playerHolder;

    public PlayerTouchListener(Ref.ObjectRef playerHolder, BoardingAdapter boardingAdapter, VideoViewHolder videoViewHolder) {
        this.playerHolder = playerHolder;
        this.adapter = boardingAdapter;
        this.holder = videoViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Ref.ObjectRef playerHolder = this.playerHolder;
        Intrinsics.checkNotNullParameter(playerHolder, "$mMediaPlayer");
        BoardingAdapter boardingAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(boardingAdapter, "this$0");
        VideoViewHolder videoViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
        // Acting only on ACTION_UP gives one toggle per tap; down and move events are consumed but
        // ignored.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Log.d("PlayerTouchListener", "enter");
            MediaPlayer mediaPlayer = (MediaPlayer) playerHolder.element;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    Log.d("PlayerTouchListener", "play");
                    // The player is read from the Ref again before each call instead of reusing
                    // mediaPlayer.
                    MediaPlayer mediaPlayer2 = (MediaPlayer) playerHolder.element;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.pause();
                    }
                    ImageView imageView = videoViewHolder.playPauseButton;
                    // The play icon fades in to show the video is paused.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.startAnimation(AnimationUtils.loadAnimation(boardingAdapter.context, R.anim.trending_play_fade_in));
                } else {
                    Log.d("PlayerTouchListener", "not play");
                    MediaPlayer mediaPlayer3 = (MediaPlayer) playerHolder.element;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.start();
                    }
                    // Unlike the fade-in on pause, the icon is hidden at once with no animation
                    // when playback resumes.
                    videoViewHolder.playPauseButton.setVisibility(View.GONE);
                }
            }
        }
        return true;
    }
}
