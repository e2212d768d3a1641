/*
 * Holds a duration label and a thumbnail for one RecyclerView row, each found by id once when the
 * holder is built.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

public final class DurationViewHolder extends RecyclerView.ViewHolder {

    public final TextView duration;

    public final ImageView thumbnail;

    /**
     * If the inflated layout lacks either id, the Kotlin null check throws at construction, and a
     * view of the wrong type fails its cast.
     */
    public DurationViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.duration);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.duration = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById2;
    }
}
