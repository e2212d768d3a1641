// Replacement for com.gowtham.library.utils.dataExtract of the trimmer fork (library not served here).
// Hands the work on: org.mp4parser reads the AAC track, JAAD (com.tianscar.javasound:javasound-aac) decodes it, jump3r encodes MP3.
package com.gowtham.library.utils;

import android.content.Context;
import android.util.Log;

import de.sciss.jump3r.lowlevel.LameEncoder;

import net.sourceforge.jaad.SampleBuffer;
import net.sourceforge.jaad.aac.Decoder;

import org.mp4parser.boxes.iso14496.part1.objectdescriptors.AudioSpecificConfig;
import org.mp4parser.boxes.iso14496.part14.ESDescriptorBox;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.mp4parser.muxer.Edit;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// jump3r describes its input as a javax.sound AudioFormat: a JVM class, there where the app runs (Robolectric).
import javax.sound.sampled.AudioFormat;

public class dataExtract {

    /** Writes the audio track of input to outputDir + name + extension. 0 = done, 2 = no audio track, else failed. */
    public int extractAudio(Context context, String input, String outputDir, String name, String extension) {
        File out = new File(outputDir, name + extension);
        Movie movie = null;
        try {
            movie = MovieCreator.build(input);
            Track sound = null;
            for (Track track : movie.getTracks()) {
                if ("soun".equals(track.getHandler())) {
                    sound = track;
                    break;
                }
            }
            if (sound == null) {
                return 2;
            }
            Pcm pcm = decode(sound);
            try (OutputStream stream = new FileOutputStream(out)) {
                if (".wav".equalsIgnoreCase(extension)) {
                    writeWav(pcm, stream);
                } else if (".mp3".equalsIgnoreCase(extension)) {
                    writeMp3(pcm, stream);
                } else {
                    throw new IOException("no encoder for " + extension);
                }
            }
            return 0;
        } catch (Exception e) {
            Log.w("dataExtract", "extracting the audio of " + input + " into " + out + " failed", e);
            out.delete();
            return 1;
        } finally {
            if (movie != null) {
                for (Track track : movie.getTracks()) {
                    try {
                        track.close();
                    } catch (IOException ignored) {
                        // already done or failed: nothing left to release
                    }
                }
            }
        }
    }

    /** Signed 16-bit little-endian samples, channels interleaved. */
    static final class Pcm {
        byte[] data;
        int sampleRate;
        int channels;
    }

    /** AAC samples of the track to PCM, cut to the part the track's edit list plays (no encoder priming). */
    static Pcm decode(Track track) throws IOException {
        AudioSpecificConfig config = null;
        for (SampleEntry entry : track.getSampleEntries()) {
            if (entry instanceof AudioSampleEntry) {
                for (ESDescriptorBox esds : ((AudioSampleEntry) entry).getBoxes(ESDescriptorBox.class)) {
                    config = esds.getEsDescriptor().getDecoderConfigDescriptor().getAudioSpecificInfo();
                }
            }
        }
        if (config == null) {
            throw new IOException("the sound track is not AAC");
        }
        Decoder decoder = Decoder.create(config.getConfigBytes());
        SampleBuffer buffer = new SampleBuffer();
        buffer.setBigEndian(false);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        Pcm result = new Pcm();
        for (Sample sample : track.getSamples()) {
            ByteBuffer bytes = sample.asByteBuffer();
            byte[] frame = new byte[bytes.remaining()];
            bytes.get(frame);
            decoder.decodeFrame(frame, buffer);
            if (buffer.getBitsPerSample() != 16) {
                throw new IOException(buffer.getBitsPerSample() + "-bit output");
            }
            result.sampleRate = buffer.getSampleRate();
            result.channels = buffer.getChannels();
            pcm.write(buffer.getData());
        }
        if (result.channels == 0) {
            throw new IOException("the sound track has no samples");
        }
        byte[] all = pcm.toByteArray();
        int frameSize = 2 * result.channels;
        int from = 0;
        int to = all.length / frameSize;
        for (Edit edit : track.getEdits()) {
            if (edit.getMediaTime() >= 0) {
                from = (int) Math.min(to, edit.getMediaTime() * result.sampleRate / edit.getTimeScale());
                to = (int) Math.min(to, from + Math.round(edit.getSegmentDuration() * result.sampleRate));
                break;
            }
        }
        result.data = java.util.Arrays.copyOfRange(all, from * frameSize, to * frameSize);
        return result;
    }

    /** A plain RIFF/WAVE file: 44-byte header, then the PCM. */
    static void writeWav(Pcm pcm, OutputStream stream) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + pcm.data.length).put("WAVE".getBytes("US-ASCII"));
        header.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) pcm.channels)
                .putInt(pcm.sampleRate).putInt(pcm.sampleRate * pcm.channels * 2)
                .putShort((short) (pcm.channels * 2)).putShort((short) 16);
        header.put("data".getBytes("US-ASCII")).putInt(pcm.data.length);
        stream.write(header.array());
        stream.write(pcm.data);
    }

    /** MP3 at 128 kbit/s, constant rate. */
    static void writeMp3(Pcm pcm, OutputStream stream) throws IOException {
        LameEncoder encoder = new LameEncoder(new AudioFormat(pcm.sampleRate, 16, pcm.channels, true, false),
                128, LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
        try {
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            int chunk = encoder.getPCMBufferSize();
            for (int offset = 0; offset < pcm.data.length; offset += chunk) {
                int written = encoder.encodeBuffer(pcm.data, offset, Math.min(chunk, pcm.data.length - offset), mp3);
                stream.write(mp3, 0, written);
            }
            stream.write(mp3, 0, encoder.encodeFinish(mp3));
        } finally {
            encoder.close();
        }
    }
}
