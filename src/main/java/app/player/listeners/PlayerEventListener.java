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

/**
 * Playlist advance: this is the mode used when any value other than 0 is passed in. Most callbacks
 * are empty.
 */
public final class PlayerEventListener implements Player.Listener {

    // 0 reports playback errors; any other value advances the playlist when playback ends
    public final int mode;
    public final MobiVideoPlayer player;

    public PlayerEventListener(MobiVideoPlayer mobiVideoPlayer, int i) {
        this.mode = i;
        this.player = mobiVideoPlayer;
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        if (this.mode == 0) {
            return;
        }
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        // Reason 0 is an automatic transition to the next item, which is handled as a manual
        // advance.
        if (i == 0) {
            MobiVideoPlayer mobiVideoPlayer = this.player;
            ExoPlayer exoPlayer = mobiVideoPlayer.player;
            if (exoPlayer != null) {
                // Stops before changing the index and preparing again, so the new source starts
                // clean.
                exoPlayer.stop();
            }
            if (mobiVideoPlayer.playWhenReady) {
                // After the last video the looping playlist goes on from the first.
                mobiVideoPlayer.currentIndex = (mobiVideoPlayer.currentIndex + 1) % mobiVideoPlayer.videoPaths.size();
                ExoPlayer exoPlayer2 = mobiVideoPlayer.player;
                if (exoPlayer2 != null) {
                    // Repeat mode 2 repeats the whole playlist and 1 repeats one item, chosen by
                    // the activity's playWhenReady flag.
                    exoPlayer2.setRepeatMode(2);
                }
            } else {
                ExoPlayer exoPlayer3 = mobiVideoPlayer.player;
                if (exoPlayer3 != null) {
                    exoPlayer3.setRepeatMode(1);
                }
            }
            mobiVideoPlayer.preparePlayer();
            TextView titleView = mobiVideoPlayer.titleTextView;
            if (titleView != null) {
                ArrayList videoPaths = mobiVideoPlayer.videoPaths;
                Intrinsics.checkNotNull(videoPaths);
                // The title shows only the file name of the path, without its folders.
                titleView.setText(new File((String) videoPaths.get(mobiVideoPlayer.currentIndex)).getName());
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(error, "error");
            Toast.makeText(this.player, "Video Playing Error", 0).show();
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        if (this.mode == 0) {
            return;
        }
        // State 4 is ended; when the flag is set, the playlist restarts from index 0.
        if (i == 4) {
            MobiVideoPlayer mobiVideoPlayer = this.player;
            ExoPlayer exoPlayer = mobiVideoPlayer.player;
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            if (mobiVideoPlayer.playWhenReady) {
                // Unlike the discontinuity path, this resets the index to 0 instead of
                // incrementing it.
                mobiVideoPlayer.currentIndex = 0;
                ExoPlayer exoPlayer2 = mobiVideoPlayer.player;
                if (exoPlayer2 != null) {
                    exoPlayer2.setRepeatMode(2);
                }
            } else {
                ExoPlayer exoPlayer3 = mobiVideoPlayer.player;
                if (exoPlayer3 != null) {
                    exoPlayer3.setRepeatMode(1);
                }
            }
            mobiVideoPlayer.preparePlayer();
            TextView titleView = mobiVideoPlayer.titleTextView;
            if (titleView != null) {
                ArrayList videoPaths = mobiVideoPlayer.videoPaths;
                Intrinsics.checkNotNull(videoPaths);
                titleView.setText(new File((String) videoPaths.get(mobiVideoPlayer.currentIndex)).getName());
            }
        }
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioSettings) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceDetails) {
    }

    @Override
    public final void onEvents(Player playerApi, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaEntry, int i) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaInfo) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParams) {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionConfig) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoDimensions) {
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onCues(List list) {
    }
}
