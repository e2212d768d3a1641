package app.player.listeners;

import android.widget.TextView;
import android.widget.Toast;

import cg.KotlinIntrinsics;

import com.example.mobivideoplayer.activities.MobiVideoPlayer;

import e8.CommandSet;
import e8.DeviceDetails;
import e8.MediaEntry;
import e8.MediaInfo;
import e8.MediaTimeline;
import e8.PlaybackListener;
import e8.PlaybackParams;
import e8.PlayerApi;
import e8.PlayerError;
import e8.PlayerEventSet;
import e8.PositionSnapshot;
import e8.TrackList;
import e8.VolumeController;

import g8.AudioSettings;

import j9.SubtitleCues;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import t9.TrackSelectionConfig;

import x8.StreamMetadata;

import x9.VideoDimensions;

/**
 * Playlist advance: this is the mode used when any value other than 0 is passed in. Most callbacks
 * are empty.
 */
public final class PlayerEventListener implements PlaybackListener {

    // 0 reports playback errors; any other value advances the playlist when playback ends
    public final int mode;
    public final MobiVideoPlayer player;

    public PlayerEventListener(MobiVideoPlayer mobiVideoPlayer, int i) {
        this.mode = i;
        this.player = mobiVideoPlayer;
    }

    @Override
    public final void onPositionDiscontinuity(PositionSnapshot oldPosition, PositionSnapshot newPosition, int i) {
        if (this.mode == 0) {
            return;
        }
        KotlinIntrinsics.checkParameterNotNull(oldPosition, "oldPosition");
        KotlinIntrinsics.checkParameterNotNull(newPosition, "newPosition");
        // Reason 0 is an automatic transition to the next item, which is handled as a manual
        // advance.
        if (i == 0) {
            MobiVideoPlayer mobiVideoPlayer = this.player;
            VolumeController exoPlayer = mobiVideoPlayer.player;
            if (exoPlayer != null) {
                // Stops before changing the index and preparing again, so the new source starts
                // clean.
                exoPlayer.stop();
            }
            if (mobiVideoPlayer.playWhenReady) {
                // No bounds check here; when currentIndex passes the end of videoPaths, the get
                // call below throws.
                mobiVideoPlayer.currentIndex++;
                VolumeController exoPlayer2 = mobiVideoPlayer.player;
                if (exoPlayer2 != null) {
                    // Repeat mode 2 repeats the whole playlist and 1 repeats one item, chosen by
                    // the activity's playWhenReady flag.
                    exoPlayer2.setRepeatMode(2);
                }
            } else {
                VolumeController exoPlayer3 = mobiVideoPlayer.player;
                if (exoPlayer3 != null) {
                    exoPlayer3.setRepeatMode(1);
                }
            }
            mobiVideoPlayer.preparePlayer();
            TextView titleView = mobiVideoPlayer.titleTextView;
            if (titleView != null) {
                ArrayList videoPaths = mobiVideoPlayer.videoPaths;
                KotlinIntrinsics.assertNotNull(videoPaths);
                // The title shows only the file name of the path, without its folders.
                titleView.setText(new File((String) videoPaths.get(mobiVideoPlayer.currentIndex)).getName());
            }
        }
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        if (this.mode == 0) {
            KotlinIntrinsics.checkParameterNotNull(error, "error");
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
            VolumeController exoPlayer = mobiVideoPlayer.player;
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            if (mobiVideoPlayer.playWhenReady) {
                // Unlike the discontinuity path, this resets the index to 0 instead of
                // incrementing it.
                mobiVideoPlayer.currentIndex = 0;
                VolumeController exoPlayer2 = mobiVideoPlayer.player;
                if (exoPlayer2 != null) {
                    exoPlayer2.setRepeatMode(2);
                }
            } else {
                VolumeController exoPlayer3 = mobiVideoPlayer.player;
                if (exoPlayer3 != null) {
                    exoPlayer3.setRepeatMode(1);
                }
            }
            mobiVideoPlayer.preparePlayer();
            TextView titleView = mobiVideoPlayer.titleTextView;
            if (titleView != null) {
                ArrayList videoPaths = mobiVideoPlayer.videoPaths;
                KotlinIntrinsics.assertNotNull(videoPaths);
                titleView.setText(new File((String) videoPaths.get(mobiVideoPlayer.currentIndex)).getName());
            }
        }
    }

    @Override
    public final void onAudioAttributesChanged(AudioSettings audioSettings) {
    }

    @Override
    public final void onAvailableCommandsChanged(CommandSet commands) {
    }

    @Override
    public final void onCues(SubtitleCues cues) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceDetails deviceDetails) {
    }

    @Override
    public final void onEvents(PlayerApi playerApi, PlayerEventSet events) {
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
    public final void onMediaItemTransition(MediaEntry mediaEntry, int i) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaInfo mediaInfo) {
    }

    @Override
    public final void onMetadata(StreamMetadata metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParams playbackParams) {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onPlayerErrorChanged(PlayerError error) {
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
    public final void onTimelineChanged(MediaTimeline timeline, int i) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionConfig trackSelectionConfig) {
    }

    @Override
    public final void onTracksChanged(TrackList tracks) {
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoDimensions) {
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onCues(List list) {
    }
}
