// Hands on to com.bumptech.glide.RequestBuilder (R8 name; w(iv) is into(iv)).
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class l_2 {
    private RequestBuilder<Drawable> builder;

    l_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    /** diskCacheStrategy(strategy). */
    public l_2 d(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    /** The request as it stands (the end of an inlined option call in the R8 build). */
    public l_2 n() {
        return this;
    }

    public void w(ImageView view) {
        builder.into(view);
    }
}
