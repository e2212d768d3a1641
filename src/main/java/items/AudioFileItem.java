package items;

import java.io.File;

/**
 * Same model as audio.AudioFileItem under the spelling the audio scan builds, so every spelling's
 * cast accepts it.
 */
public final class AudioFileItem extends audio.AudioFileItem {
    public AudioFileItem(File file, String duration, String size) {
        super(file, duration, size);
    }
}
