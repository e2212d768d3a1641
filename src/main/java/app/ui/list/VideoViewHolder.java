/*
 * Caches the thumbnail, title, duration, size and menu views of one video row, found once at
 * construction so binding code can fill them directly.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevik.video.downloader.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView duration;
    public final ImageView menu;
    public final TextView size;
    public final ImageView thumbnail;
    public final TextView title;

    public VideoViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.thumbnail);
        // Each lookup is checked for null and then cast, so the row layout must contain all five
        // ids with matching view types or construction throws.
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
