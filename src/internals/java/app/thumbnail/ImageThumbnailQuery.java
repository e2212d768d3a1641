/*
 * Looks up the thumbnail file path for one image by querying MediaStore's external image thumbnail
 * table. The query returns only the _data column and uses the URI's last path segment as the image
 * id.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageThumbnailQuery implements ThumbnailQuery {
    public static final String[] PROJECTION = {"_data"};
    public final ContentResolver resolver;

    public ImageThumbnailQuery(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override
    public final Cursor query(Uri uri) {
        // Only rows with kind 1 (the MINI_KIND constant) match. The id is bound as a selection
        // argument, so a URI ending in /42 queries image_id = "42".
        return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }
}
