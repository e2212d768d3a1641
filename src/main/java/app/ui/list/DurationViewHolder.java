/*
 * Holds the duration label and thumbnail image of one list row, looked up once when the holder is
 * built so binding code can fill them directly.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevik.video.downloader.R;

public final class DurationViewHolder extends RecyclerView.ViewHolder {
    public final TextView duration;
    public final ImageView thumbnail;

    public DurationViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.duration);
        // Throws if the row layout has no view with this id; the cast below throws if the view is
        // of another type.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.duration = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById2;
    }
}
