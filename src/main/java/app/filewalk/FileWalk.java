package app.filewalk;

import java.io.File;

/** The same walk as fileops.FileWalk (kotlin.io.FileTreeWalk, top-down). */
public final class FileWalk extends fileops.FileWalk {

    public FileWalk(File start) {
        super(start);
    }
}
