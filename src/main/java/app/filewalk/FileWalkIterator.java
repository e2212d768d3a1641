package app.filewalk;

import java.io.File;

/** fileops.FileWalkIterator under the member names TrimmedFilesLoader calls. */
public final class FileWalkIterator extends fileops.FileWalkIterator {

    public FileWalkIterator(FileWalk walk) {
        super(walk);
    }

    /** hasNext */
    public boolean hasMore() {
        return hasNextFile();
    }

    /** next */
    public File nextItem() {
        return nextFile();
    }
}
