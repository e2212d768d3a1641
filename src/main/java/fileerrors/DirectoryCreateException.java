// Hands on to kotlin.io.FileSystemException.
package fileerrors;

import java.io.File;
import kotlin.io.FileSystemException;

public final class DirectoryCreateException extends FileSystemException {

    public DirectoryCreateException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
