// Replacement for the trimmer fork's trim screen com.gowtham.library.ui.ActVideoTrimmer (library not served here).
// The user picks a range on the controller and a name; the cut is handed to org.mp4parser (isoparser + muxer):
// from the key frame at or before the start, without re-encoding; ".aac" asks for the sound alone as ADTS.
package com.gowtham.library.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gowtham.library.R;
import com.gowtham.library.databinding.AlertConvertBinding;
import com.gowtham.library.databinding.NamedialogBinding;
import com.gowtham.library.databinding.ViewVideoControllerBinding;
import com.gowtham.library.utils.TrimVideo;

import org.mp4parser.Container;
import org.mp4parser.boxes.iso14496.part1.objectdescriptors.AudioSpecificConfig;
import org.mp4parser.boxes.iso14496.part1.objectdescriptors.DecoderConfigDescriptor;
import org.mp4parser.boxes.iso14496.part14.ESDescriptorBox;
import org.mp4parser.muxer.FileDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AACTrackImpl;
import org.mp4parser.muxer.tracks.ClippedTrack;
import org.mp4parser.muxer.tracks.MP3TrackImpl;
import org.mp4parser.tools.Path;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Unlike the library's trim screen, which previews the video in a player, this one plays nothing:
 * it shows eight still frames and marks on the controller where the cut will begin.
 */
public class ActVideoTrimmer extends AppCompatActivity {

    private static final String TAG = "ActVideoTrimmer";

    private ViewVideoControllerBinding binding;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private String source;
    private String outputDir;
    private String extension;
    /** Start times (s) of the video's key frames, where a cut can begin; null when any sample can. */
    private double[] keyFrames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_trimmer);
        binding = ViewVideoControllerBinding.bind(findViewById(R.id.video_controller));
        source = getIntent().getStringExtra(TrimVideo.TRIM_VIDEO_URI);
        outputDir = getIntent().getStringExtra(TrimVideo.TRIM_OUTPUT_DIR);
        extension = getIntent().getStringExtra(TrimVideo.TRIM_OUTPUT_EXT);
        float seconds = 0;
        Movie movie = null;
        try {
            movie = open(source);
            for (Track track : movie.getTracks()) {
                seconds = Math.max(seconds, track.getDuration() / (float) track.getTrackMetaData().getTimescale());
            }
            keyFrames = keyFrameTimes(movie);
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + source, e);
        } finally {
            close(movie);
        }
        if (seconds <= 0) {
            Toast.makeText(this, R.string.format_not_support, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.rangeSeekBar.setValueTo(seconds);
        binding.rangeSeekBar.setValues(0f, seconds);
        binding.seekbarController.setValueTo(seconds);
        binding.rangeSeekBar.addOnChangeListener((slider, value, fromUser) -> showRange());
        showRange();
        findViewById(R.id.btn_done).setOnClickListener(v -> askName());
        float length = seconds;
        worker.execute(() -> loadThumbnails(length));
    }

    @Override
    protected void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    /** The chosen range; the controller marks where the cut really begins. */
    private void showRange() {
        List<Float> values = binding.rangeSeekBar.getValues();
        double start = cutStart(values.get(0));
        binding.seekbarController.setValue((float) start);
        ((TextView) findViewById(R.id.txt_start_duration)).setText(clock(start));
        ((TextView) findViewById(R.id.txt_end_duration)).setText(clock(values.get(values.size() - 1)));
    }

    /** The last key frame at or before t (t itself when every sample is a key frame). */
    private double cutStart(double t) {
        if (keyFrames == null) {
            return t;
        }
        double start = 0;
        for (double keyFrame : keyFrames) {
            if (keyFrame <= t + 1e-6) {
                start = keyFrame;
            }
        }
        return start;
    }

    private static String clock(double seconds) {
        int whole = (int) seconds;
        return String.format(Locale.US, "%02d:%02d", whole / 60, whole % 60);
    }

    private void loadThumbnails(float seconds) {
        ImageView[] images = {binding.imageOne, binding.imageTwo, binding.imageThree, binding.imageFour,
                binding.imageFive, binding.imageSix, binding.imageSeven, binding.imageEight};
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source);
            for (int i = 0; i < images.length; i++) {
                Bitmap frame = retriever.getFrameAtTime((long) (seconds * 1_000_000L * i / images.length),
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                ImageView image = images[i];
                runOnUiThread(() -> image.setImageBitmap(frame));
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no thumbnails for " + source, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to release
            }
        }
    }

    /** The name dialog: an empty name or one already taken in the output folder is refused. */
    private void askName() {
        NamedialogBinding names = NamedialogBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(names.getRoot());
        names.cancel.setOnClickListener(v -> dialog.dismiss());
        names.submit.setOnClickListener(v -> {
            String name = names.name.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(this, R.string.file_name_cant_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            File out = new File(outputDir, name + extension);
            if (out.exists()) {
                Toast.makeText(this, R.string.AlreadyExist, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            trim(out);
        });
        dialog.show();
    }

    /** Cuts the chosen range into out off the main thread, behind the progress dialog. */
    private void trim(File out) {
        List<Float> values = binding.rangeSeekBar.getValues();
        double from = cutStart(values.get(0));
        double to = values.get(values.size() - 1);
        boolean soundOnly = ".aac".equalsIgnoreCase(extension);
        AlertConvertBinding progress = AlertConvertBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(progress.getRoot());
        AtomicBoolean cancelled = new AtomicBoolean();
        progress.txtCancel.setOnClickListener(v -> {
            cancelled.set(true);
            dialog.dismiss();
            Toast.makeText(this, R.string.cancelled, Toast.LENGTH_SHORT).show();
        });
        dialog.show();
        worker.execute(() -> {
            boolean done = cut(source, out, from, to, soundOnly);
            runOnUiThread(() -> {
                if (cancelled.get()) {
                    out.delete();
                    return;
                }
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                if (!done) {
                    Toast.makeText(this, R.string.trimFailed, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this, R.string.trimSuccess, Toast.LENGTH_SHORT).show();
                finish();
            });
        });
    }

    /** An MP4 (MovieCreator), or a raw ADTS ".aac" / ".mp3" stream as a one-track movie. */
    private static Movie open(String path) throws IOException {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".aac")) {
            Movie movie = new Movie();
            movie.addTrack(new AACTrackImpl(new FileDataSourceImpl(path)));
            return movie;
        }
        if (lower.endsWith(".mp3")) {
            Movie movie = new Movie();
            movie.addTrack(new MP3TrackImpl(new FileDataSourceImpl(path)));
            return movie;
        }
        return MovieCreator.build(path);
    }

    private static void close(Movie movie) {
        if (movie == null) {
            return;
        }
        for (Track track : movie.getTracks()) {
            try {
                track.close();
            } catch (Exception ignored) {
                // already failed or done: nothing left to release
            }
        }
    }

    /** Start times (s) of the sync samples of the first track that lists them. */
    private static double[] keyFrameTimes(Movie movie) {
        for (Track track : movie.getTracks()) {
            long[] sync = track.getSyncSamples();
            if (sync == null || sync.length == 0) {
                continue;
            }
            long[] durations = track.getSampleDurations();
            double timescale = track.getTrackMetaData().getTimescale();
            double[] times = new double[sync.length];
            long time = 0;
            int sample = 0;
            for (int i = 0; i < sync.length; i++) {
                // Sync sample numbers count from 1.
                for (; sample < sync[i] - 1; sample++) {
                    time += durations[sample];
                }
                times[i] = time / timescale;
            }
            return times;
        }
        return null;
    }

    /** Writes from..to (s) of source to out; false, and no file, when it cannot. */
    private static boolean cut(String source, File out, double from, double to, boolean soundOnly) {
        Movie movie = null;
        try {
            movie = open(source);
            Movie cut = new Movie();
            for (Track track : movie.getTracks()) {
                if (soundOnly && !"soun".equals(track.getHandler())) {
                    continue;
                }
                long[] span = samples(track, from, to);
                if (span[1] > span[0]) {
                    cut.addTrack(new ClippedTrack(track, span[0], span[1]));
                }
            }
            if (cut.getTracks().isEmpty()) {
                throw new IOException("nothing to keep between " + from + " s and " + to + " s");
            }
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                if (soundOnly) {
                    writeAdts(cut.getTracks().get(0), stream);
                } else {
                    new DefaultMp4Builder().build(cut).writeContainer(stream.getChannel());
                }
            }
            return true;
        } catch (Exception e) {
            Log.w(TAG, "trimming " + source + " into " + out + " failed", e);
            out.delete();
            return false;
        } finally {
            close(movie);
        }
    }

    /** [first, end) sample indexes: the samples that play between from and to. */
    private static long[] samples(Track track, double from, double to) {
        long timescale = track.getTrackMetaData().getTimescale();
        long fromUnits = Math.round(from * timescale);
        long toUnits = Math.round(to * timescale);
        long[] durations = track.getSampleDurations();
        int first = durations.length;
        int end = durations.length;
        long time = 0;
        for (int i = 0; i < durations.length; i++) {
            if (time >= toUnits) {
                end = i;
                break;
            }
            if (first == durations.length && time + durations[i] > fromUnits) {
                first = i;
            }
            time += durations[i];
        }
        return new long[]{first, Math.max(first, end)};
    }

    /** An ADTS stream, as an .aac file holds it: each AAC frame behind its 7-byte header (no CRC). */
    private static void writeAdts(Track track, OutputStream stream) throws IOException {
        ESDescriptorBox esds = Path.getPath((Container) track.getSampleEntries().get(0), "esds");
        DecoderConfigDescriptor decoder = esds == null ? null : esds.getEsDescriptor().getDecoderConfigDescriptor();
        if (decoder == null || decoder.getObjectTypeIndication() != 0x40 || decoder.getAudioSpecificInfo() == null) {
            throw new IOException("the sound is not AAC");
        }
        AudioSpecificConfig config = decoder.getAudioSpecificInfo();
        int profile = config.getAudioObjectType() - 1;
        int rate = config.samplingFrequencyIndex;
        int channels = config.getChannelConfiguration();
        WritableByteChannel channel = Channels.newChannel(stream);
        for (Sample sample : track.getSamples()) {
            int length = 7 + (int) sample.getSize();
            stream.write(new byte[]{(byte) 0xFF, (byte) 0xF1,
                    (byte) ((profile << 6) | (rate << 2) | (channels >> 2)),
                    (byte) (((channels & 3) << 6) | (length >> 11)),
                    (byte) (length >> 3), (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC});
            sample.writeTo(channel);
        }
    }
}
