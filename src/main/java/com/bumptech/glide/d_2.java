// Hands on to androidx.lifecycle.LifecycleOwnerKt and coil.Coil; not Glide.
package com.bumptech.glide;

import android.content.Context;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import coil.Coil;
import coil.ImageLoader;

public final class d_2 {

    private d_2() {
    }

    /** owner.lifecycleScope */
    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The app's shared Coil image loader. */
    public static ImageLoader f(Context context) {
        return Coil.imageLoader(context);
    }
}
