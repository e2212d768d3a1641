/*
 * Wraps the downloaded-file row layout for FileListAdapter mode 0, looking up its thumbnail,
 * title, duration, size and menu views once so that every bind can reuse them.
 */
package app.menu;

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

    public VideoViewHolder(View view) {
        super(view);
        // Each id is required: a missing view fails its null check with NullPointerException, and
        // a view of another class fails its cast, both during construction.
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
        // The menu view must be an ImageView; FileListAdapter attaches the popup-menu listener to
        // it.
        View findViewById5 = view.findViewById(R.id.menu);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.menu = (ImageView) findViewById5;
    }
}
