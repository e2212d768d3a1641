// Hands on to kotlin.io.FileSystemException (NoSuchFileException / FileAlreadyExistsException of File.copyTo).
package fileops;

import java.io.File;
import kotlin.io.FileSystemException;

public final class FileCopyException extends FileSystemException {

    /** The mask tells which Kotlin default was used: 2 = no other file. */
    public FileCopyException(File file, File other, String reason, int mask) {
        super(file, (mask & 2) != 0 ? null : other, reason);
    }
}
