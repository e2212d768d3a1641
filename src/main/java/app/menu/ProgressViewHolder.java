/*
 * Holds the five views of a row showing a download in progress: title, thumbnail, total size, a
 * progress bar and the amount downloaded so far.
 */
package app.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView thumbnail;
    public final TextView size;
    public final ProgressBar progress;
    public final TextView downloadedSize;

    public ProgressViewHolder(View view) {
        super(view);
        // Each lookup is checked at once, so a layout missing one of these ids fails in the
        // constructor with NullPointerException, and a view of the wrong class fails its cast with
        // ClassCastException, rather than at bind time.
        View findViewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        // The thumbnail comes from the video_thumb id, not the thumbnail id that VideoViewHolder
        // uses.
        View findViewById2 = view.findViewById(R.id.video_thumb);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.size);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.size = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.progress = (ProgressBar) findViewById4;
        View findViewById5 = view.findViewById(R.id.downloaded_size);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.downloadedSize = (TextView) findViewById5;
    }
}
