// Replacement for com.gowtham.library.utils.dataExtract of the trimmer fork (library not served here).
// Extracting the audio is not done yet: every call answers 1 (failed) and leaves no output file.
package com.gowtham.library.utils;

import android.content.Context;
import android.util.Log;

public class dataExtract {

    /** Writes the audio track of input to outputDir + name + extension. 0 = done, 2 = no audio track, else failed. */
    public int extractAudio(Context context, String input, String outputDir, String name, String extension) {
        Log.w("dataExtract", "extracting the audio of " + input + " into " + outputDir + name + extension + " is not available");
        return 1;
    }
}
