/*
 * Caches the four views of an onboarding card (image, title, description and button), found by id
 * once when the holder is created, so binding only sets their content. Each lookup is
 * null-checked, so a layout missing any of these ids throws at creation with a message naming
 * findViewById.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

public final class BoardingViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView description;
    public final TextView button;

    public BoardingViewHolder(View view) {
        super(view);
        View thumbnailView = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View descriptionView = view.findViewById(R.id.description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(...)");
        this.description = (TextView) descriptionView;
        // The btn view is stored as a TextView, so a Button or any other TextView subclass fits.
        // The adapter only calls setText and setOnClickListener on it.
        View buttonView = view.findViewById(R.id.btn);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");
        this.button = (TextView) buttonView;
    }
}
