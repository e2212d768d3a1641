/*
 * Maps a media Uri to a Cursor over its thumbnail rows, with image and video implementations.
 */
package app.thumbnail;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
