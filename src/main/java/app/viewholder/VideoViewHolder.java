/*
 * Holds the five views of one video row (thumbnail, title, duration, size and menu button), looked
 * up by id once in the constructor so binding can reuse them.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;

    public final TextView title;

    public final TextView duration;

    public final TextView size;

    public final ImageView menu;

    /**
     * Lookups run in field order; the first id missing from the layout makes its null check throw,
     * and a view of the wrong type fails its cast, so a holder is never returned with only some
     * views set.
     */
    public VideoViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.duration);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.duration = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.size);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.size = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.menu);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.menu = (ImageView) findViewById5;
    }
}
