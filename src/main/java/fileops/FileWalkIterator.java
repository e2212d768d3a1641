// Hands on to the iterator of kotlin.io.FileTreeWalk.
package fileops;

import java.io.File;
import java.util.Iterator;

public class FileWalkIterator {

    private final Iterator<File> iterator;

    public FileWalkIterator(FileWalk walk) {
        this.iterator = walk.iterator();
    }

    /** hasNext */
    public boolean hasNextFile() {
        return iterator.hasNext();
    }

    /** next */
    public File nextFile() {
        return iterator.next();
    }
}
