package app.ui.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.intrinsics.KotlinIntrinsics;

import app.recycler.RecyclerViewHolder;

import com.pelnevik.video.downloader.R;

/**
 * Holds the thumbnail, title, duration, size and menu views of one video row.
 */
public final class VideoViewHolder extends RecyclerViewHolder {
    public final TextView duration;
    public final ImageView menu;
    public final TextView size;
    public final ImageView thumbnail;
    public final TextView title;

    /**
     * Each id must exist in the inflated row; a missing one throws at construction instead of at
     * bind time.
     */
    public VideoViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.thumbnail);
        KotlinIntrinsics.checkExpressionNotNull(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.title);
        KotlinIntrinsics.checkExpressionNotNull(findViewById2, "findViewById(...)");
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.duration);
        KotlinIntrinsics.checkExpressionNotNull(findViewById3, "findViewById(...)");
        this.duration = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.size);
        KotlinIntrinsics.checkExpressionNotNull(findViewById4, "findViewById(...)");
        this.size = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.menu);
        KotlinIntrinsics.checkExpressionNotNull(findViewById5, "findViewById(...)");
        this.menu = (ImageView) findViewById5;
    }
}
