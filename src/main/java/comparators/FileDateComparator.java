package comparators;

import java.io.File;
import java.util.Comparator;

import app.trim.TrimVideosFileDuration;
import app.trim.TrimmedVideosData;
import audio.AudioFileItem;
import audio.TrimFileItem;
import tracks.FileItem;
import video.model.DalbeRoData;
import video.model.MergeVideosFilePathDuration;

/**
 * The app's list order, one comparator for every list: by the file's last-modified time. kind
 * names the element type. The lists that their loader reverses afterwards (5 extracted audios,
 * 7 merged videos, 10 trimmed videos) sort oldest first; the others sort newest first, so every
 * list shows the newest file on top.
 */
public class FileDateComparator implements Comparator<Object> {
    /**
     * The kind decides both how an element becomes a File and which way the order runs, so one
     * value must suit the whole list.
     */
    public final int kind;

    public FileDateComparator(int kind) {
        this.kind = kind;
    }

    private File fileOf(Object item) {
        switch (kind) {
            case 3:
                return ((FileItem) item).file;
            case 5:
                return ((AudioFileItem) item).file;
            case 6:
                return new File(((TrimFileItem) item).path);
            case 7:
                return ((DalbeRoData) item).file;
            case 8:
                return new File(((MergeVideosFilePathDuration) item).path);
            case 10:
                return ((TrimmedVideosData) item).path;
            case 11:
                return new File(((TrimVideosFileDuration) item).path);
            // Every kind not listed expects plain File elements; any other element type fails with
            // ClassCastException.
            default:
                return (File) item;
        }
    }

    @Override
    public final int compare(Object a, Object b) {
        // Long.compare avoids the int overflow that subtracting two timestamps could cause. A file
        // that does not exist reads as 0, so it counts as the oldest.
        int ascending = Long.compare(fileOf(a).lastModified(), fileOf(b).lastModified());
        // Example: modified times 100 and 200 give -1 for kinds 5, 7 and 10, and 1 for every other
        // kind.
        return kind == 5 || kind == 7 || kind == 10 ? ascending : -ascending;
    }
}
