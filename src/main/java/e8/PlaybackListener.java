// Hands on to com.google.android.exoplayer2.Player.Listener: each callback whose type the R8 build renamed
// reaches the method of the same name taking that type.
package e8;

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

import g8.AudioSettings;
import j9.SubtitleCues;
import t9.TrackSelectionConfig;
import x8.StreamMetadata;
import x9.VideoDimensions;

public interface PlaybackListener extends Player.Listener {
    default void onEvents(PlayerApi player, PlayerEventSet events) {
    }

    default void onTimelineChanged(MediaTimeline timeline, int reason) {
    }

    default void onMediaItemTransition(MediaEntry mediaItem, int reason) {
    }

    default void onTracksChanged(TrackList tracks) {
    }

    default void onMediaMetadataChanged(MediaInfo mediaMetadata) {
    }

    default void onAvailableCommandsChanged(CommandSet availableCommands) {
    }

    default void onTrackSelectionParametersChanged(TrackSelectionConfig parameters) {
    }

    default void onPlayerError(PlayerError error) {
    }

    default void onPlayerErrorChanged(PlayerError error) {
    }

    default void onPositionDiscontinuity(PositionSnapshot oldPosition, PositionSnapshot newPosition, int reason) {
    }

    default void onPlaybackParametersChanged(PlaybackParams playbackParameters) {
    }

    default void onAudioAttributesChanged(AudioSettings audioAttributes) {
    }

    default void onDeviceInfoChanged(DeviceDetails deviceInfo) {
    }

    default void onVideoSizeChanged(VideoDimensions videoSize) {
    }

    default void onCues(SubtitleCues cueGroup) {
    }

    default void onMetadata(StreamMetadata metadata) {
    }

    @Override
    default void onEvents(Player player, Player.Events events) {
        onEvents(new PlayerApi(player), new PlayerEventSet(events));
    }

    @Override
    default void onTimelineChanged(Timeline timeline, int reason) {
        onTimelineChanged(new MediaTimeline(timeline), reason);
    }

    @Override
    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        onMediaItemTransition(new MediaEntry(mediaItem), reason);
    }

    @Override
    default void onTracksChanged(Tracks tracks) {
        onTracksChanged(new TrackList(tracks));
    }

    @Override
    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        onMediaMetadataChanged(new MediaInfo(mediaMetadata));
    }

    @Override
    default void onAvailableCommandsChanged(Player.Commands availableCommands) {
        onAvailableCommandsChanged(new CommandSet(availableCommands));
    }

    @Override
    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        onTrackSelectionParametersChanged(new TrackSelectionConfig(parameters));
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        onPlayerError(new PlayerError(error));
    }

    @Override
    default void onPlayerErrorChanged(PlaybackException error) {
        onPlayerErrorChanged(error == null ? null : new PlayerError(error));
    }

    @Override
    default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        onPositionDiscontinuity(new PositionSnapshot(oldPosition), new PositionSnapshot(newPosition), reason);
    }

    @Override
    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        onPlaybackParametersChanged(new PlaybackParams(playbackParameters));
    }

    @Override
    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        onAudioAttributesChanged(new AudioSettings(audioAttributes));
    }

    @Override
    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        onDeviceInfoChanged(new DeviceDetails(deviceInfo));
    }

    @Override
    default void onVideoSizeChanged(VideoSize videoSize) {
        onVideoSizeChanged(new VideoDimensions(videoSize));
    }

    @Override
    default void onCues(CueGroup cueGroup) {
        onCues(new SubtitleCues(cueGroup));
    }

    @Override
    default void onMetadata(Metadata metadata) {
        onMetadata(new StreamMetadata(metadata));
    }
}
