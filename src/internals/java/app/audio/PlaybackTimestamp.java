/*
 * Pairs two objects with three long fields: either an AudioTrack with a freshly created
 * AudioTimestamp, or two ByteBuffers with a native frame position, a system time and a
 * translated-frame count. Both object fields are typed Object so one holder serves both shapes.
 */
package app.audio;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import java.nio.ByteBuffer;

/** Holds an audio track with a timestamp, or two buffers with three positions. */
public final class PlaybackTimestamp {

  public final Object audioTrack;
  public final Object audioTimestamp;
  public long nativeFramePosition;
  public long systemTimeUs;
  public long framesTranslated;

  /**
   * Every value of kind stores the track and a new AudioTimestamp; the three long fields stay
   * zero.
   */
  public PlaybackTimestamp(AudioTrack audioTrack, int kind) {
    if (kind != 1) {
      this.audioTrack = audioTrack;
      audioTimestamp = new AudioTimestamp();
      return;
    }
    this.audioTrack = audioTrack;
    audioTimestamp = new AudioTimestamp();
  }

  public PlaybackTimestamp(ByteBuffer firstBuffer, long nativeFramePosition, long systemTimeUs, long framesTranslated,
      ByteBuffer secondBuffer) {
    // The first buffer is kept in audioTrack and the second in audioTimestamp.
    this.audioTrack = firstBuffer;
    this.nativeFramePosition = nativeFramePosition;
    this.systemTimeUs = systemTimeUs;
    this.framesTranslated = framesTranslated;
    this.audioTimestamp = secondBuffer;
  }
}
