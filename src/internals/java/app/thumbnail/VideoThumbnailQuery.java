/*
 * Looks up the thumbnail file path for one video by querying MediaStore's external video thumbnail
 * table. It returns only the _data column and takes the video id from the URI's last path segment.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailQuery implements ThumbnailQuery {
    public static final String[] PROJECTION = {"_data"};
    public final ContentResolver resolver;

    public VideoThumbnailQuery(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override
    public final Cursor query(Uri uri) {
        // Only rows with kind 1 (the MINI_KIND constant) match. The last segment is bound as
        // video_id, so a URI ending in /7 queries video_id = "7".
        return this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }
}
