/*
 * Changes speed and pitch of interleaved 16-bit audio. It stretches time by speed / pitch,
 * dropping or repeating pitch periods with crossfades, then resamples by rateScale * pitch.
 * Callers append frames to inputBuffer, raise inputCount and call processBuffer, then read
 * outputBuffer up to outputCount. Each stretch step needs maxRequired held frames; the rest waits
 * for the next call. The resampler keeps its last frame and rate positions between calls.
 */
package app.audio;

import app.checks.Assertions;

import java.util.Arrays;

/**
 * Class that implements the speeding up and slowing down of audio streams.
 */
public final class TimeStretcher {

  // Sample frames currently held in each buffer.
  public int inputCount;
  public int outputCount;
  public int pendingOutputCount;

  // Resampling positions.
  public int oldRatePosition;
  public int newRatePosition;

  // Frames still to be copied through unchanged.
  public int skipPeriods;

  // Pitch period state of the previous and current search.
  public int prevPeriod;
  public int prevMinDiff;
  public int minDiff;
  public int maxDiff;

  // Input sample rate.
  public final int sampleRate;

  // Number of channels.
  public final int channels;

  // Prosody factors.
  public final float speed;
  public final float pitch;
  public final float rateScale;

  /**
   * Pitch period range in frames is the input rate / 400 to / 65, so 110 to 678 at 44100 Hz;
   * maxRequired, 1356 there, is the two longest periods one search compares.
   */
  public final int minPeriod;
  public final int maxPeriod;
  public final int maxRequired;

  /**
   * One value per averaged group of frames, at most maxRequired, for the pitch search.
   */
  public final short[] downSampleBuffer;
  // Sample frames input to the stream.
  public short[] inputBuffer;
  // Sample frames output from the stream.
  public short[] outputBuffer;
  // Sample frames awaiting resampling.
  public short[] pendingOutputBuffer;

  /**
   * Creates a new sonic stream.
   *
   * @param outputSampleRate The sample rate of output from the stream.
   */
  public TimeStretcher(float speed, float pitch, int inputSampleRate, int numChannels, int outputSampleRate) {
    sampleRate = inputSampleRate;
    channels = numChannels;
    this.speed = speed;
    this.pitch = pitch;
    // Input over output rate; 1 when the rates match, so pitch alone then triggers resampling.
    rateScale = (float) inputSampleRate / outputSampleRate;
    minPeriod = inputSampleRate / 400;
    maxPeriod = inputSampleRate / 65;
    maxRequired = maxPeriod * 2;
    downSampleBuffer = new short[maxRequired];
    inputBuffer = new short[maxRequired * numChannels];
    outputBuffer = new short[maxRequired * numChannels];
    pendingOutputBuffer = new short[maxRequired * numChannels];
  }

  /**
   * Crossfades numSamples frames per channel: rampDown fades out as rampUp fades in, so with 4
   * frames the second is (down * 3 + up) / 4. Positions are frame indexes into interleaved arrays.
   */
  public static void overlapAdd(
      int numSamples,
      int nChannels,
      short[] out,
      int outPos,
      short[] rampDown,
      int rampDownPos,
      short[] rampUp,
      int rampUpPos) {
    for (int i = 0; i < nChannels; i++) {
      int o = outPos * nChannels + i;
      int u = rampUpPos * nChannels + i;
      int d = rampDownPos * nChannels + i;
      for (int t = 0; t < numSamples; t++) {
        out[o] = (short) ((rampDown[d] * (numSamples - t) + rampUp[u] * t) / numSamples);
        o += nChannels;
        d += nChannels;
        u += nChannels;
      }
    }
  }

  public final void appendOutput(short[] buffer, int position, int frameCount) {
    outputBuffer = ensureCapacity(outputBuffer, outputCount, frameCount);
    System.arraycopy(
        buffer,
        position * channels,
        outputBuffer,
        outputCount * channels,
        frameCount * channels);
    outputCount += frameCount;
  }

  /** Fills downSampleBuffer with averages over skip frames of all channels. */
  public final void computeAverages(short[] samples, int position, int skip) {
    // Makes maxRequired / skip values from frames at position; with skip 11 in stereo each
    // averages 22 samples, and skip 1 gives a mono mix.
    int count = maxRequired / skip;
    int samplesPerValue = skip * channels;
    int start = position * channels;
    for (int i = 0; i < count; i++) {
      int value = 0;
      for (int j = 0; j < samplesPerValue; j++) {
        value += samples[i * samplesPerValue + start + j];
      }
      downSampleBuffer[i] = (short) (value / samplesPerValue);
    }
  }

  public final short[] ensureCapacity(short[] array, int count, int extraCount) {
    // Capacity counts frames. When short, the array grows to 1.5 times its capacity plus the
    // extra: 100 frames with 90 held and 20 more gives 170. Held samples keep their indexes.
    int currentCapacity = array.length / channels;
    if (count + extraCount <= currentCapacity) {
      return array;
    }
    return Arrays.copyOf(array, (currentCapacity * 3 / 2 + extraCount) * channels);
  }

  /**
   * Sums absolute differences between the period at position and the next one for each candidate,
   * treating samples as one channel, so callers pass mono data or downSampleBuffer. It needs 2 *
   * maxPeriod samples. It returns the period with the lowest difference per sample and stores the
   * lowest and highest per-sample differences for processBuffer.
   */
  public final int findPitchPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
    int start = position * channels;
    int worstPeriod = 255;
    int minDiff = 1;
    // With bestPeriod 0 the first test is diff * 0 < period, so the first candidate always wins;
    // maxDiff 0 lets any nonzero difference become the worst.
    int bestPeriod = 0;
    int maxDiff = 0;
    for (int period = minPeriod; period <= maxPeriod; period++) {
      int diff = 0;
      for (int i = 0; i < period; i++) {
        diff += Math.abs(samples[start + i] - samples[start + period + i]);
      }
      // Compares diff / period with the best and worst ratios so far without dividing.
      if (diff * bestPeriod < minDiff * period) {
        bestPeriod = period;
        minDiff = diff;
      }
      if (diff * worstPeriod > maxDiff * period) {
        worstPeriod = period;
        maxDiff = diff;
      }
    }
    // Stored per sample: a best sum of 600 over period 200 stores 3.
    this.minDiff = minDiff / bestPeriod;
    this.maxDiff = maxDiff / worstPeriod;
    return bestPeriod;
  }

  public final void processBuffer() {
    int originalOutputCount = outputCount;
    float speed = this.speed;
    float pitch = this.pitch;
    // Speed 2 with pitch 2 gives 1, so only resampling changes the audio.
    float factor = speed / pitch;
    float rateRoot = rateScale * pitch;
    double factorValue = factor;
    int sampleRate = this.sampleRate;
    int channels = this.channels;
    if (!(factorValue > 1.00001) && !(factorValue < 0.99999)) {
      // Just copy pending input to output.
      appendOutput(inputBuffer, 0, inputCount);
      inputCount = 0;
    } else {
      int frameCount = inputCount;
      int maxRequired = this.maxRequired;
      // Fewer than maxRequired held frames wait for a later call.
      if (frameCount >= maxRequired) {
        int position = 0;
        do {
          int skipCount = skipPeriods;
          // Frames owed by the last drop or repeat pass unchanged, at most maxRequired per step.
          if (skipCount > 0) {
            int copyCount = Math.min(maxRequired, skipCount);
            appendOutput(inputBuffer, position, copyCount);
            skipPeriods -= copyCount;
            position += copyCount;
          } else {
            short[] samples = inputBuffer;
            int skip;
            // The coarse search runs on averages of skip frames: at 44100 skip is 11, so 110..678
            // becomes 10..61.
            if (sampleRate > 4000) {
              skip = sampleRate / 4000;
            } else {
              skip = 1;
            }
            int maxP = maxPeriod;
            int minP = minPeriod;
            int period;
            if (channels == 1 && skip == 1) {
              period = findPitchPeriod(samples, position, minP, maxP);
            } else {
              computeAverages(samples, position, skip);
              int downMinPeriod = minP / skip;
              int downMaxPeriod = maxP / skip;
              short[] averages = downSampleBuffer;
              period = findPitchPeriod(averages, 0, downMinPeriod, downMaxPeriod);
              if (skip != 1) {
                // Search 4 x skip values around the coarse period at full sampling.
                int fullPeriod = period * skip;
                int margin = skip * 4;
                // A coarse period of 20 at skip 11 gives a fine search over 176..264; limits
                // outside the full range are not applied.
                int low = fullPeriod - margin;
                int high = fullPeriod + margin;
                if (low >= minP) {
                  minP = low;
                }
                if (high <= maxP) {
                  maxP = high;
                }
                if (channels == 1) {
                  period = findPitchPeriod(samples, position, minP, maxP);
                } else {
                  computeAverages(samples, position, 1);
                  period = findPitchPeriod(averages, 0, minP, maxP);
                }
              }
            }
            int minDiff = this.minDiff;
            int maxDiff = this.maxDiff;
            int usedPeriod;
            // The fresh period is used when the match is exact, there is no previous period, the
            // worst is over three times the best, or the best is at most 1.5 times the previous
            // best; only a weak, worsening match keeps the previous period.
            if (minDiff == 0 || (usedPeriod = prevPeriod) == 0 || maxDiff > minDiff * 3 || minDiff * 2 <= prevMinDiff * 3) {
              usedPeriod = period;
            }
            prevMinDiff = minDiff;
            prevPeriod = period;
            if (factorValue > 1.0) {
              // Speed up: drop a period by overlap-adding it with the next one.
              short[] in = inputBuffer;
              int newFrameCount;
              // At factor 1.5 with period 200, a step reads 400 frames and writes 200, then 200
              // owed frames are copied: 600 in, 400 out.
              if (factor >= 2.0F) {
                newFrameCount = (int) (usedPeriod / (factor - 1.0F));
              } else {
                skipPeriods = (int) ((2.0F - factor) * usedPeriod / (factor - 1.0F));
                newFrameCount = usedPeriod;
              }
              outputBuffer = ensureCapacity(outputBuffer, outputCount, newFrameCount);
              overlapAdd(newFrameCount, this.channels, outputBuffer, outputCount, in, position, in, position + usedPeriod);
              outputCount += newFrameCount;
              position = usedPeriod + newFrameCount + position;
            } else {
              // Slow down: copy a period, then add an overlapped repetition of it.
              short[] in = inputBuffer;
              int newFrameCount;
              // At factor 0.75 with period 200, a step writes 400 frames for 200 read, then 400
              // are copied: 600 in, 800 out.
              if (factor < 0.5F) {
                newFrameCount = (int) (usedPeriod * factor / (1.0F - factor));
              } else {
                skipPeriods = (int) ((2.0F * factor - 1.0F) * usedPeriod / (1.0F - factor));
                newFrameCount = usedPeriod;
              }
              int outLen = usedPeriod + newFrameCount;
              outputBuffer = ensureCapacity(outputBuffer, outputCount, outLen);
              System.arraycopy(in, position * channels, outputBuffer, outputCount * channels, usedPeriod * channels);
              overlapAdd(newFrameCount, this.channels, outputBuffer, outputCount + usedPeriod, in, position + usedPeriod, in, position);
              outputCount += outLen;
              // Only newFrameCount frames are consumed, so the next step starts inside the copied
              // period.
              position += newFrameCount;
            }
          }
        } while (position + maxRequired <= frameCount);
        // Move unprocessed samples to the beginning of the input buffer.
        int remaining = inputCount - position;
        System.arraycopy(inputBuffer, position * channels, inputBuffer, 0, remaining * channels);
        inputCount = remaining;
      }
    }
    // Resample the new output when the rate differs.
    if (rateRoot != 1.0f && outputCount != originalOutputCount) {
      int desired;
      // Halves both rates until each is at most 16384, keeping their ratio and position products
      // well inside int range. For 44100 to 48000, desired 48000 and 44100 become 12000 and 11025.
      for (desired = (int) (sampleRate / rateRoot); desired > 16384 || sampleRate > 16384; desired /= 2, sampleRate /= 2) {}
      // Only frames made in this call move to pending, after any frame kept from before; output is
      // cut back and refilled with resampled frames.
      int newFrames = outputCount - originalOutputCount;
      pendingOutputBuffer = ensureCapacity(pendingOutputBuffer, pendingOutputCount, newFrames);
      System.arraycopy(outputBuffer, originalOutputCount * channels, pendingOutputBuffer,
              pendingOutputCount * channels, newFrames * channels);
      outputCount = originalOutputCount;
      pendingOutputCount += newFrames;
      int position = 0;
      int pendingCount;
      int lastPosition;
      // Resample as many pairs as we can.
      while (true) {
        pendingCount = pendingOutputCount;
        lastPosition = pendingCount - 1;
        if (position >= lastPosition) {
          break;
        }
        int nextOldPosition;
        int currentNewPosition;
        // Input frame k sits at k * desired and output frame n at n * sampleRate; outputs are
        // emitted while they lie before the next input frame.
        while (true) {
          nextOldPosition = oldRatePosition + 1;
          currentNewPosition = newRatePosition;
          if (nextOldPosition * desired <= currentNewPosition * sampleRate) {
            break;
          }
          outputBuffer = ensureCapacity(outputBuffer, outputCount, 1);
          for (int i = 0; i < channels; i++) {
            short[] out = outputBuffer;
            int outIndex = outputCount * channels + i;
            short[] pending = pendingOutputBuffer;
            int inIndex = position * channels + i;
            short left = pending[inIndex];
            short right = pending[inIndex + channels];
            int newPos = newRatePosition * sampleRate;
            int oldPos = oldRatePosition;
            int nextOld = (oldPos + 1) * desired;
            int leftWeight = nextOld - newPos;
            // Span equals desired; the left frame's weight falls as the output nears the next
            // input frame.
            int span = nextOld - oldPos * desired;
            out[outIndex] = (short) (((span - leftWeight) * right + left * leftWeight) / span);
          }
          newRatePosition++;
          outputCount++;
        }
        oldRatePosition = nextOldPosition;
        // Positions wrap after sampleRate input frames, when exactly desired outputs are due,
        // keeping the counters small.
        if (nextOldPosition == sampleRate) {
          oldRatePosition = 0;
          Assertions.checkState(currentNewPosition == desired);
          newRatePosition = 0;
        }
        position++;
      }
      // Move unused samples to the beginning of the pending buffer.
      if (lastPosition == 0) {
        return;
      }
      System.arraycopy(
              pendingOutputBuffer,
              lastPosition * channels,
              pendingOutputBuffer,
              0,
              (pendingCount - lastPosition) * channels);
      pendingOutputCount -= lastPosition;
    }
  }
}
