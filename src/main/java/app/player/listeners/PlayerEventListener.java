/*
 * Reacts to ExoPlayer events for the video player activity in one of two roles chosen by mode. In
 * mode 0 it only shows a toast on playback errors. In any other mode it ignores errors and, when a
 * video ends or the player moves on by itself, stops the player, may change the index, sets the
 * repeat mode, asks the activity to prepare again and puts the file's name in the title. All of
 * its state is the activity's fields (player, playWhenReady, currentIndex, videoPaths,
 * titleTextView), which it reads and writes in place. All other callbacks are empty.
 */
package app.player.listeners;

import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.example.mobivideoplayer.activities.MobiVideoPlayer;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PlayerEventListener implements Player.Listener {

    // 0 reports playback errors; any other value advances the playlist when playback ends
    public final int mode;
    public final MobiVideoPlayer player;

    public PlayerEventListener(MobiVideoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (this.mode == 0) {
            return;
        }
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        // Only automatic transitions count; seeks, removals and other reasons leave the playlist
        // as it is.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            ExoPlayer exoPlayer = player.player;
            if (exoPlayer != null) {
                // The player is stopped first so that it is idle before preparePlayer runs.
                exoPlayer.stop();
            }
            // The activity's own playWhenReady field, not a listener parameter, decides between
            // advancing the playlist and repeating the same item.
            if (player.playWhenReady) {
                // After the last video the looping playlist goes on from the first.
                player.currentIndex = (player.currentIndex + 1) % player.videoPaths.size();
                if (exoPlayer != null) {
                    exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                }
            } else {
                if (exoPlayer != null) {
                    // When playWhenReady is false, the index stays put and the current item
                    // repeats.
                    exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                }
            }
            // This is called only after the index and the repeat mode have been set.
            player.preparePlayer();
            TextView titleView = player.titleTextView;
            if (titleView != null) {
                ArrayList<String> videoPaths = player.videoPaths;
                Intrinsics.checkNotNull(videoPaths);
                // Only the last path segment is shown, so videos/clip.mp4 shows as clip.mp4.
                titleView.setText(new File(videoPaths.get(player.currentIndex)).getName());
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Errors are reported only in mode 0; in other modes they pass without notice.
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(error, "error");
            Toast.makeText(this.player, "Video Playing Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // This older combined callback ignores its playWhenReady parameter in favour of the
        // activity's field.
        if (this.mode == 0) {
            return;
        }
        // When playback ends, it restarts from index 0 if the activity's playWhenReady is true;
        // otherwise the current index is kept with single-item repeat.
        if (playbackState == Player.STATE_ENDED) {
            ExoPlayer exoPlayer = player.player;
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            if (player.playWhenReady) {
                // The index resets to the first video rather than advancing, so index 4 of 5
                // becomes 0, not 5.
                player.currentIndex = 0;
                if (exoPlayer != null) {
                    exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                }
            } else {
                if (exoPlayer != null) {
                    exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                }
            }
            // The same preparePlayer call and title update as in onPositionDiscontinuity.
            player.preparePlayer();
            TextView titleView = player.titleTextView;
            if (titleView != null) {
                ArrayList<String> videoPaths = player.videoPaths;
                Intrinsics.checkNotNull(videoPaths);
                titleView.setText(new File(videoPaths.get(player.currentIndex)).getName());
            }
        }
    }

    /**
     * From here on, each callback is an empty override that leaves its event unhandled.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    /**
     * Raw-typed List overload of onCues, also left empty.
     */
    @Override
    public final void onCues(List cues) {
    }
}
