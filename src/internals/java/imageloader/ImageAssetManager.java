/*
 * Holds image assets by id together with a base folder and an application context, and swaps an
 * asset's bitmap under a lock.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import imageassets.ImageAsset;

public final class ImageAssetManager {
    public static final Object LOCK = new Object();
    public final String baseUrl;
    public final Map assets;
    public final Context context;

    public ImageAssetManager(Drawable.Callback callback, String folder, Map assets) {
        // The folder is always kept with a trailing slash.
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            // For example "img" becomes "img/"; a null or empty folder skips this and is stored as
            // given.
            folder = String.valueOf(folder).concat("/");
        }
        this.baseUrl = folder;
        this.assets = assets;
        // Only a View callback yields a context, its application context; any other callback
        // leaves it null.
        this.context = !(callback instanceof View) ? null : ((View) callback).getContext().getApplicationContext();
    }

    public final void updateBitmap(String id, Bitmap bitmap) {
        // LOCK is static, so bitmap updates on every manager serialize on one monitor. The id must
        // be in the map, or the lookup gives null and the assignment throws.
        synchronized (LOCK) {
            ((ImageAsset) this.assets.get(id)).bitmap = bitmap;
        }
    }
}
