// Hands on to kotlin.io.FileTreeWalk (FilesKt.walk).
package filewalk;

import java.io.File;
import java.util.Iterator;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;

public final class FileTreeWalk implements Sequence<File> {

    private final kotlin.io.FileTreeWalk walk;

    /** Walks the tree under the file, top-down. */
    public FileTreeWalk(File start) {
        this.walk = FilesKt.walk(start, FileWalkDirection.TOP_DOWN);
    }

    @Override
    public Iterator<File> iterator() {
        return walk.iterator();
    }
}
