// Hands on to com.bumptech.glide.Glide (R8 name; e(ctx) is with(ctx)) and its RequestManager.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public final class b_2 {
    private final RequestManager requestManager;

    private b_2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static b_2 e(Context context) {
        return new b_2(Glide.with(context));
    }

    /** load(resource id). */
    public l_2 o(int resourceId) {
        return new l_2(requestManager.load(resourceId));
    }

    /** load(path or url). */
    public l_2 p(String path) {
        return new l_2(requestManager.load(path));
    }

    /** load(bitmap). */
    public l_2 n(Bitmap bitmap) {
        return new l_2(requestManager.load(bitmap));
    }
}
