// Replacement for com.gowtham.library.utils.dataMerge of the trimmer fork (library not served here).
// Joining the videos is not done yet: every call answers 1 (failed) and leaves no output file.
package com.gowtham.library.utils;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class dataMerge {

    /** Joins the input videos, in order, into output. 0 = done, anything else = failed. */
    public int execute(List<String> inputs, String output, Context context) {
        Log.w("dataMerge", "merging " + inputs.size() + " videos into " + output + " is not available");
        return 1;
    }
}
