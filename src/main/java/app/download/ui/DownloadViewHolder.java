package app.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b2.RecyclerViewHolder;

import cg.KotlinIntrinsics;

import com.pelnevik.video.downloader.R;

/**
 * Caches the row's child views once so binding does not look them up again.
 */
public final class DownloadViewHolder extends RecyclerViewHolder {
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView durationView;
    public final TextView sizeView;
    public final ImageView menuView;

    public DownloadViewHolder(View view) {
        super(view);
        // Every id must exist in the row layout; a missing one fails the null check at
        // construction instead of later at bind time.
        View thumbnail = view.findViewById(R.id.thumbnail);
        KotlinIntrinsics.checkNotNullExpressionValue(thumbnail, "findViewById(...)");
        // The casts expect the thumbnail and menu to be ImageViews and the text fields to be
        // TextViews; a different widget type throws ClassCastException.
        this.thumbnailView = (ImageView) thumbnail;
        View title = view.findViewById(R.id.title);
        KotlinIntrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
        this.titleView = (TextView) title;
        View duration = view.findViewById(R.id.duration);
        KotlinIntrinsics.checkNotNullExpressionValue(duration, "findViewById(...)");
        this.durationView = (TextView) duration;
        View size = view.findViewById(R.id.size);
        KotlinIntrinsics.checkNotNullExpressionValue(size, "findViewById(...)");
        this.sizeView = (TextView) size;
        View menu = view.findViewById(R.id.menu);
        KotlinIntrinsics.checkNotNullExpressionValue(menu, "findViewById(...)");
        this.menuView = (ImageView) menu;
    }
}
