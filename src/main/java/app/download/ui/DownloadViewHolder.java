/*
 * Holds the views of one download list row, looked up once when the holder is created so binding
 * can set them without searching again.
 */
package app.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView durationView;
    public final TextView sizeView;
    public final ImageView menuView;

    /**
     * Each lookup is checked at once, so a row layout missing any of the five ids fails here
     * rather than later during binding.
     */
    public DownloadViewHolder(View view) {
        super(view);
        View thumbnail = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnail, "findViewById(...)");
        // The casts also fail at creation if the layout uses other view types under these ids.
        this.thumbnailView = (ImageView) thumbnail;
        View title = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
        this.titleView = (TextView) title;
        View duration = view.findViewById(R.id.duration);
        Intrinsics.checkNotNullExpressionValue(duration, "findViewById(...)");
        this.durationView = (TextView) duration;
        View size = view.findViewById(R.id.size);
        Intrinsics.checkNotNullExpressionValue(size, "findViewById(...)");
        this.sizeView = (TextView) size;
        View menu = view.findViewById(R.id.menu);
        Intrinsics.checkNotNullExpressionValue(menu, "findViewById(...)");
        this.menuView = (ImageView) menu;
    }
}
