/*
 * Looks up the thumbnail, title, duration, size and radio-button views of one playlist track row
 * once, so MultiTypeAdapter's type 0 binding can set them without searching the layout again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelnevik.video.downloader.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class TrackViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;

    public final TextView title;

    public final TextView duration;

    public final TextView size;

    /**
     * Shows FileItem.checked; its clicks go to ItemClickListener in mode 0.
     */
    public final RadioButton check;

    /**
     * Each lookup must succeed: a layout lacking any of the five ids throws at creation, and a
     * view of another class fails the cast.
     */
    public TrackViewHolder(View view) {
        super(view);
        View thumbnailView = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View durationView = view.findViewById(R.id.duration);
        Intrinsics.checkNotNullExpressionValue(durationView, "findViewById(...)");
        this.duration = (TextView) durationView;
        View sizeView = view.findViewById(R.id.size);
        Intrinsics.checkNotNullExpressionValue(sizeView, "findViewById(...)");
        this.size = (TextView) sizeView;
        View checkView = view.findViewById(R.id.check);
        Intrinsics.checkNotNullExpressionValue(checkView, "findViewById(...)");
        this.check = (RadioButton) checkView;
    }
}
