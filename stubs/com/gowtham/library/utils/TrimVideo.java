// Replacement for com.gowtham.library.utils.TrimVideo of the trimmer fork (library not served here): starts ActVideoTrimmer.
package com.gowtham.library.utils;

import android.app.Activity;
import android.content.Intent;

import com.gowtham.library.ui.ActVideoTrimmer;

public class TrimVideo {

    public static final String TRIM_VIDEO_URI = "trim_video_uri";
    public static final String TRIM_OUTPUT_DIR = "trim_output_dir";
    public static final String TRIM_OUTPUT_EXT = "trim_output_ext";

    /** uri: the video; outputDir: folder of the trimmed file, ending in "/"; extension: e.g. ".mp4". */
    public static ActivityBuilder activity(String uri, String outputDir, String extension) {
        return new ActivityBuilder(uri, outputDir, extension);
    }

    public static final class ActivityBuilder {

        private final String uri;
        private final String outputDir;
        private final String extension;

        ActivityBuilder(String uri, String outputDir, String extension) {
            this.uri = uri;
            this.outputDir = outputDir;
            this.extension = extension;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, ActVideoTrimmer.class);
            intent.putExtra(TRIM_VIDEO_URI, uri);
            intent.putExtra(TRIM_OUTPUT_DIR, outputDir);
            intent.putExtra(TRIM_OUTPUT_EXT, extension);
            activity.startActivity(intent);
        }
    }
}
