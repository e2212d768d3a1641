// Hands on to com.bumptech.glide.load.engine.DiskCacheStrategy: the strategy Glide's load(Bitmap) applies.
package app.thumbnail;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ThumbnailOptions {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.NONE;
}
