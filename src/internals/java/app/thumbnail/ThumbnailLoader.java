/*
 * Keeps a source list, a ThumbnailQuery, a ThumbnailStore and a ContentResolver in final fields,
 * all set once by the constructor. This class itself runs no query.
 */
package app.thumbnail;

import android.content.ContentResolver;

import java.util.List;

import cache.ThumbnailStore;

public final class ThumbnailLoader {
    public final ThumbnailQuery query;
    public final ContentResolver resolver;
    public final List sources;
    public final ThumbnailStore store;

    public ThumbnailLoader(List list, ThumbnailQuery thumbnailQuery, ThumbnailStore thumbnailStore, ContentResolver contentResolver) {
        this.query = thumbnailQuery;
        this.store = thumbnailStore;
        this.resolver = contentResolver;
        this.sources = list;
    }
}
