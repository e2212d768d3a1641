package app.audio;

import java.io.File;

/**
 * Same model as audio.AudioFileItem under the spelling the list click code casts to.
 */
public class AudioFileItem extends audio.AudioFileItem {
    public AudioFileItem(File file, String duration, String size) {
        super(file, duration, size);
    }
}
