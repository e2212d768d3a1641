// Hands on to the iterator of kotlin.io.FileTreeWalk.
package filewalk;

import java.io.File;
import java.util.Iterator;

public final class FileTreeIterator implements Iterator<File> {

    private final Iterator<File> iterator;

    public FileTreeIterator(FileTreeWalk walk) {
        this.iterator = walk.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public File next() {
        return iterator.next();
    }
}
