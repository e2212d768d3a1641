// Replacement for com.gowtham.library.utils.dataMerge of the trimmer fork (library not served here).
// Hands the joining to org.mp4parser (isoparser + muxer): MP4s of the same codec settings, joined without re-encoding.
package com.gowtham.library.utils;

import android.content.Context;
import android.util.Log;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class dataMerge {

    /** Joins the input videos, in order, into output. 0 = done, anything else = failed. */
    public int execute(List<String> inputs, String output, Context context) {
        if (inputs.isEmpty()) {
            return 1;
        }
        List<Movie> movies = new ArrayList<>();
        File out = new File(output);
        boolean writing = false;
        try {
            for (String input : inputs) {
                movies.add(MovieCreator.build(input));
            }
            // One track per kind (video, sound) of the first clip, each the same kind of every clip in turn.
            Movie joined = new Movie();
            for (Track first : movies.get(0).getTracks()) {
                List<Track> parts = new ArrayList<>();
                for (Movie movie : movies) {
                    for (Track track : movie.getTracks()) {
                        if (track.getHandler().equals(first.getHandler())) {
                            parts.add(track);
                            break;
                        }
                    }
                }
                if (parts.size() != movies.size()) {
                    throw new IllegalArgumentException("not every video has a " + first.getHandler() + " track");
                }
                joined.addTrack(new AppendTrack(parts.toArray(new Track[0])));
            }
            writing = true;
            try (FileOutputStream stream = new FileOutputStream(out)) {
                new DefaultMp4Builder().build(joined).writeContainer(stream.getChannel());
            }
            return 0;
        } catch (Exception e) {
            Log.w("dataMerge", "merging " + inputs.size() + " videos into " + output + " failed", e);
            if (writing) {
                out.delete();
            }
            return 1;
        } finally {
            for (Movie movie : movies) {
                for (Track track : movie.getTracks()) {
                    try {
                        track.close();
                    } catch (Exception ignored) {
                        // already failed or done: nothing left to release
                    }
                }
            }
        }
    }
}
