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

    public ImageAssetManager(Drawable.Callback callback, String str, Map map) {
        // The folder is always kept with a trailing slash.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = String.valueOf(str).concat("/");
        }
        this.baseUrl = str;
        this.assets = map;
        // A context is only taken when the callback is a View; any other callback leaves the
        // context null.
        boolean z10 = callback instanceof View;
        this.context = !z10 ? null : ((View) callback).getContext().getApplicationContext();
    }

    /**
     * The lock is static, so updates are serialized across all instances. An id that is absent
     * from the map throws a NullPointerException.
     */
    public final void updateBitmap(String id, Bitmap bitmap) {
        synchronized (LOCK) {
            ((ImageAsset) this.assets.get(id)).bitmap = bitmap;
        }
    }
}
