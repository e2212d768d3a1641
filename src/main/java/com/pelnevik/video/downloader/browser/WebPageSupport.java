package com.pelnevik.video.downloader.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;

/** The download overlay that the web screens inject over page videos, as base64 PNG. */
public final class WebPageSupport {
    private WebPageSupport() {
    }

    /** A page title as the start of a file name: no path separators or characters file systems refuse; null gives "". */
    public static String fileTitle(String title) {
        // Replaces each of \ / : * ? " < > | with "_", then trims. "A/B: C?" becomes "A_B_ C_".
        return title == null ? "" : title.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
    }

    public static String overlayImageBase64(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // A fixed 50×50 px bitmap. The drawable is scaled to fill it, and a missing drawable
        // leaves it transparent.
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, 50, 50);
            drawable.draw(new Canvas(bitmap));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored. NO_WRAP keeps the base64 on one line
        // for injection into a page.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
