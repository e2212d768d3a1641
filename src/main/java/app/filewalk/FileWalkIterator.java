// Hands on to the iterator of kotlin.io.FileTreeWalk.
package app.filewalk;

import java.io.File;
import java.util.Iterator;

public final class FileWalkIterator {

    private final Iterator<File> iterator;

    public FileWalkIterator(FileWalk walk) {
        this.iterator = walk.iterator();
    }

    /** hasNext */
    public boolean hasMore() {
        return iterator.hasNext();
    }

    /** next */
    public File nextItem() {
        return iterator.next();
    }
}
