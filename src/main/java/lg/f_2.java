// Hands on to the iterator of kotlin.io.FileTreeWalk.
package lg;

import java.io.File;
import java.util.Iterator;

public final class f_2 {

    private final Iterator<File> iterator;

    public f_2(h_2 walk) {
        this.iterator = walk.iterator();
    }

    /** hasNext */
    public boolean b() {
        return iterator.hasNext();
    }

    /** next */
    public File c() {
        return iterator.next();
    }
}
