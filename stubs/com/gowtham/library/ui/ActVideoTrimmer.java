// Replacement for the trimmer fork's trim screen com.gowtham.library.ui.ActVideoTrimmer (library not served here).
// It shows the video's controller with the whole length selected; trimming itself is not done yet.
package com.gowtham.library.ui;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.gowtham.library.databinding.ViewVideoControllerBinding;
import com.gowtham.library.utils.TrimVideo;

import java.util.Arrays;

public class ActVideoTrimmer extends AppCompatActivity {

    private ViewVideoControllerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewVideoControllerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String uri = getIntent().getStringExtra(TrimVideo.TRIM_VIDEO_URI);
        float seconds = durationSeconds(uri);
        if (seconds > 0) {
            binding.rangeSeekBar.setValueTo(seconds);
            binding.rangeSeekBar.setValues(Arrays.asList(0f, seconds));
            binding.seekbarController.setValueTo(seconds);
        }
    }

    private static float durationSeconds(String path) {
        if (path == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms) / 1000f;
        } catch (RuntimeException e) {
            Log.w("ActVideoTrimmer", "no duration for " + path, e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
