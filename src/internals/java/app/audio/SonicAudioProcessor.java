/*
 * Wraps a TimeStretcher behind the AudioProcessor calls. configure records the formats and marks
 * that a new stretcher is needed. flush then builds it, or zeroes the old one, when isActive.
 * queueInput pushes 16-bit samples into it, and getOutput drains its output frames into a reusable
 * direct buffer. queueEndOfStream pads with silence to push out the tail, and isEnded turns true
 * once that tail is drained. queueInput needs a stretcher, so flush has to run after an active
 * configure.
 */
package app.audio;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * An audio processor that changes speed, pitch and sample rate using a {@link TimeStretcher}.
 */
public final class SonicAudioProcessor implements AudioProcessor {

  // Requested output sample rate, or -1 to keep the input rate.
  public int outputSampleRateHz;
  public float speed;
  public float pitch;
  public AudioFormat inputAudioFormat;
  public AudioFormat outputAudioFormat;
  public AudioFormat activeInputFormat;
  public AudioFormat activeOutputFormat;
  /**
   * Set by configure and cleared only by reset; while true, each active flush builds a fresh
   * TimeStretcher.
   */
  public boolean configured;
  public TimeStretcher sonic;
  public ByteBuffer buffer;
  public ShortBuffer shortBuffer;
  public ByteBuffer outputBuffer;
  /**
   * Bytes accepted by queueInput since the last flush or reset.
   */
  public long totalBytes;
  /**
   * Bytes handed out by getOutput since the last flush or reset.
   */
  public long totalBytes2;
  public boolean ended;

  @Override
  public AudioFormat configure(AudioFormat inputAudioFormat)
      throws UnhandledFormatException {
    // Only encoding 2 is accepted; the output keeps encoding 2 and the input channel count.
    if (inputAudioFormat.encoding != 2) {
      throw new UnhandledFormatException(inputAudioFormat);
    }
    int sampleRate = outputSampleRateHz == -1
        ? inputAudioFormat.sampleRate : outputSampleRateHz;
    this.inputAudioFormat = inputAudioFormat;
    outputAudioFormat = new AudioFormat(sampleRate, inputAudioFormat.channelCount, 2);
    configured = true;
    return outputAudioFormat;
  }

  @Override
  public boolean isActive() {
    // For example speed 1, pitch 1 and 44100 Hz in and out is inactive, so flush builds no
    // stretcher.
    return outputAudioFormat.sampleRate != -1
        && (Math.abs(speed - 1f) >= 0.0001f
        || Math.abs(pitch - 1f) >= 0.0001f
        || outputAudioFormat.sampleRate != inputAudioFormat.sampleRate);
  }

  @Override
  public ByteBuffer getOutput() {
    TimeStretcher sonic = this.sonic;
    if (sonic != null) {
      // Two bytes per sample, so 100 pending stereo frames give 400 bytes.
      int outputSize = sonic.outputCount * sonic.channels * 2;
      if (outputSize > 0) {
        // The direct buffer only grows; the short view is rebuilt with it so both share storage.
        if (buffer.capacity() < outputSize) {
          buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
          this.shortBuffer = buffer.asShortBuffer();
        } else {
          ((Buffer) buffer).clear();
          ((Buffer) this.shortBuffer).clear();
        }
        ShortBuffer shortBuffer = this.shortBuffer;
        // The buffer holds at least outputSize bytes, so this takes every pending frame and the
        // shift below moves nothing.
        int frameCount = Math.min(shortBuffer.remaining() / sonic.channels, sonic.outputCount);
        int sampleCount = frameCount * sonic.channels;
        shortBuffer.put(sonic.outputBuffer, 0, sampleCount);
        int remainingFrames = sonic.outputCount -= frameCount;
        System.arraycopy(sonic.outputBuffer, sampleCount, sonic.outputBuffer, 0, remainingFrames * sonic.channels);
        totalBytes2 += outputSize;
        ((Buffer) buffer).limit(outputSize);
        // The limit marks the readable bytes; position is 0 from the clear or allocation.
        this.outputBuffer = buffer;
      }
    }
    ByteBuffer outputBuffer = this.outputBuffer;
    // Each drained buffer is returned once; later calls return EMPTY_BUFFER until new output
    // arrives.
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public void flush() {
    if (isActive()) {
      activeInputFormat = inputAudioFormat;
      activeOutputFormat = outputAudioFormat;
      // A new configuration replaces the stretcher; otherwise its counters and pitch history are
      // zeroed, discarding buffered samples without reallocating.
      if (configured) {
        sonic = new TimeStretcher(speed, pitch, activeInputFormat.sampleRate,
            activeInputFormat.channelCount, activeOutputFormat.sampleRate);
      } else if (sonic != null) {
        sonic.inputCount = 0;
        sonic.outputCount = 0;
        sonic.pendingOutputCount = 0;
        sonic.oldRatePosition = 0;
        sonic.newRatePosition = 0;
        sonic.skipPeriods = 0;
        sonic.prevPeriod = 0;
        sonic.prevMinDiff = 0;
        sonic.minDiff = 0;
        sonic.maxDiff = 0;
      }
    }
    outputBuffer = EMPTY_BUFFER;
    totalBytes = 0;
    totalBytes2 = 0;
    ended = false;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    if (!inputBuffer.hasRemaining()) {
      return;
    }
    TimeStretcher sonic = this.sonic;
    // Throws NullPointerException when flush has not created a stretcher.
    sonic.getClass();
    ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
    // The short view has its own position, so the byte buffer is advanced by hand at the end.
    int inputSize = inputBuffer.remaining();
    totalBytes += inputSize;
    // 4096 bytes of stereo are 2048 shorts, so 1024 frames.
    int frameCount = shortBuffer.remaining() / sonic.channels;
    short[] samples = sonic.ensureCapacity(sonic.inputBuffer, sonic.inputCount, frameCount);
    sonic.inputBuffer = samples;
    shortBuffer.get(samples, sonic.inputCount * sonic.channels, frameCount * sonic.channels * 2 / 2);
    sonic.inputCount += frameCount;
    sonic.processBuffer();
    ((Buffer) inputBuffer).position(inputBuffer.position() + inputSize);
  }

  @Override
  public void queueEndOfStream() {
    TimeStretcher sonic = this.sonic;
    if (sonic != null) {
      int remainingFrameCount = sonic.inputCount;
      float speed = sonic.speed;
      float pitch = sonic.pitch;
      float rate = sonic.rateScale * pitch;
      // Predicts the frames still due: with speed 2, pitch 1 and equal rates, 1000 held frames and
      // none pending add 500 to the current output count.
      int expectedOutputFrames = sonic.outputCount
          + (int) ((remainingFrameCount / (speed / pitch) + sonic.pendingOutputCount) / rate + 0.5f);
      // Add enough silence to flush both input and pending buffers.
      int frameCount = sonic.maxRequired * 2;
      sonic.inputBuffer = sonic.ensureCapacity(sonic.inputBuffer, remainingFrameCount, frameCount + remainingFrameCount);
      for (int i = 0; i < frameCount * sonic.channels; i++) {
        sonic.inputBuffer[(sonic.channels * remainingFrameCount) + i] = 0;
      }
      sonic.inputCount = frameCount + sonic.inputCount;
      sonic.processBuffer();
      // Output made from the silence beyond the prediction is cut off.
      if (sonic.outputCount > expectedOutputFrames) {
        sonic.outputCount = expectedOutputFrames;
      }
      sonic.inputCount = 0;
      sonic.skipPeriods = 0;
      sonic.pendingOutputCount = 0;
    }
    ended = true;
  }

  @Override
  public boolean isEnded() {
    // Needs queueEndOfStream and a fully drained stretcher; with no stretcher the end-of-stream
    // call alone suffices.
    return ended && (sonic == null || sonic.outputCount * sonic.channels * 2 == 0);
  }

  @Override
  public void reset() {
    // Returns to speed and pitch 1, unset formats, no stretcher and empty buffers, so configure
    // must run again.
    speed = 1f;
    pitch = 1f;
    AudioFormat notSet = AudioFormat.NOT_SET;
    inputAudioFormat = notSet;
    outputAudioFormat = notSet;
    activeInputFormat = notSet;
    activeOutputFormat = notSet;
    ByteBuffer empty = EMPTY_BUFFER;
    buffer = empty;
    shortBuffer = empty.asShortBuffer();
    outputBuffer = empty;
    outputSampleRateHz = -1;
    configured = false;
    sonic = null;
    totalBytes = 0;
    totalBytes2 = 0;
    ended = false;
  }
}
