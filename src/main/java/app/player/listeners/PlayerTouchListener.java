/*
 * Routes touches on the player view. A one-finger horizontal drag seeks the video, and moves made
 * without a drag go to the activity's scale detector for pinch zoom. Every event is finally fed to
 * a gesture detector that handles taps. The drag state lives in the activity's isSwiping,
 * lastTouchX and lastTouchY fields, which are set on touch-down and cleared on lift, on cancel or
 * when a second finger goes down.
 */
package app.player.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import app.databinding.ActivityVideoPlayerBinding;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public final MobiVideoPlayer player;

    public PlayerTouchListener(MobiVideoPlayer player) {
        this.player = player;
        // The activity's binding must be set before this constructor runs; otherwise a Kotlin
        // UninitializedPropertyAccessException is thrown.
        ActivityVideoPlayerBinding binding = player.binding;
        if (binding != null) {
            this.gestureDetector = new GestureDetector(binding.playerView.getContext(), new TapGestureListener(player));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    // Move events reach the scale detector only when no drag is active, and down
                    // and up events never reach it.
                    if (player.isSwiping) {
                        if (motionEvent.getPointerCount() == 1) {
                            // Offsets are measured from the last recorded point. A move counts
                            // only if it is more horizontal than vertical and over 10 px, so small
                            // jitter neither seeks nor moves the reference point.
                            float x = motionEvent.getX(0) - player.lastTouchX;
                            float y = motionEvent.getY(0) - player.lastTouchY;
                            // A mostly horizontal one-finger swipe seeks through the video
                            if (Math.abs(x) > Math.abs(y) && Math.abs(x) > 10.0f) {
                                ExoPlayer exoPlayer = player.player;
                                Intrinsics.checkNotNull(exoPlayer);
                                // Each pixel moved since the touch-down or the last seek adds
                                // 7 ms, measured from the current position; 100 px seeks 700 ms
                                // ahead.
                                long position = exoPlayer.getCurrentPosition() + ((long) (x * 7.0f));
                                // The position is clamped between 0 and the duration: at 2000 ms,
                                // a 400 px leftward drag gives 2000 - 2800 = -800, which seeks to
                                // 0.
                                long max = Math.max(0L, Math.min(position, exoPlayer.getDuration()));
                                // Seeks within the current media item.
                                exoPlayer.seekTo(max);
                                // The next move seeks on from this point.
                                player.lastTouchX = motionEvent.getX(0);
                                player.lastTouchY = motionEvent.getY(0);
                            }
                        }
                    } else {
                        ScaleGestureDetector scaleDetector = player.scaleGestureDetector;
                        Intrinsics.checkNotNull(scaleDetector);
                        scaleDetector.onTouchEvent(motionEvent);
                    }
                } else if (actionMasked == MotionEvent.ACTION_CANCEL || (actionMasked == MotionEvent.ACTION_POINTER_DOWN && motionEvent.getPointerCount() == 2)) {
                    // A second finger going down ends the drag, so the moves that follow go to the
                    // scale detector.
                    player.isSwiping = false;
                }
            } else {
                player.isSwiping = false;
            }
        } else if (motionEvent.getPointerCount() == 1) {
            // A touch-down with a single finger records the start point and begins a drag.
            player.lastTouchX = motionEvent.getX(0);
            player.lastTouchY = motionEvent.getY(0);
            player.isSwiping = true;
        }
        // Every event, including those used for seeking, also goes to the gesture detector, and
        // its result is returned.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
