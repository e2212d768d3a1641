// Hands on to androidx.documentfile.provider.DocumentFile (a tree document and its children).
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

public final class DocumentEntry {
    public final Uri uri;
    private final DocumentFile file;

    /** The parent is unused: the tree is opened from its document uri. */
    public DocumentEntry(DocumentEntry parent, Context context, Uri uri) {
        this(DocumentFile.fromTreeUri(context, uri));
    }

    private DocumentEntry(DocumentFile file) {
        this.file = file;
        this.uri = file.getUri();
    }

    public DocumentEntry[] listFiles() {
        DocumentFile[] children = file.listFiles();
        DocumentEntry[] entries = new DocumentEntry[children.length];
        for (int i = 0; i < children.length; i++) {
            entries[i] = new DocumentEntry(children[i]);
        }
        return entries;
    }

    public String getName() {
        return file.getName();
    }
}
