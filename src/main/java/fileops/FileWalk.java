// Hands on to kotlin.io.FileTreeWalk (FilesKt.walk).
package fileops;

import java.io.File;
import java.util.Iterator;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;

public class FileWalk implements Sequence<File> {

    private final FileTreeWalk walk;

    /** Walks the tree under the file, top-down. */
    public FileWalk(File start) {
        this.walk = FilesKt.walk(start, FileWalkDirection.TOP_DOWN);
    }

    @Override
    public Iterator<File> iterator() {
        return walk.iterator();
    }
}
