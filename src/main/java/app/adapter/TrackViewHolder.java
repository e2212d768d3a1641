package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelnevik.video.downloader.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one playlist track row; every id must exist in the inflated layout, since a
 * missing one fails the not-null check at construction.
 */
public final class TrackViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;

    public final TextView title;

    public final TextView duration;

    public final TextView size;

    public final RadioButton check;

    /**
     * Lookups happen once here so binding a recycled row reuses these references instead of
     * searching the view tree again.
     */
    public TrackViewHolder(View view) {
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
        View findViewById5 = view.findViewById(R.id.check);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.check = (RadioButton) findViewById5;
    }
}
