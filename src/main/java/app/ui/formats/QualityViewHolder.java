/*
 * RecyclerView row holder that looks up the quality, size and type TextViews once, when the row
 * view is created, so binding code can set them without repeated findViewById calls.
 */
package app.ui.formats;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

public final class QualityViewHolder extends RecyclerView.ViewHolder {

    public final TextView qualityView;
    public final TextView sizeView;
    public final TextView typeView;

    public QualityViewHolder(View view) {
        super(view);
        View quality = view.findViewById(R.id.quality);
        // The check throws if the layout lacks this id, so a wrong row layout fails here rather
        // than later on a null TextView.
        Intrinsics.checkNotNullExpressionValue(quality, "findViewById(...)");
        this.qualityView = (TextView) quality;
        View size = view.findViewById(R.id.size);
        Intrinsics.checkNotNullExpressionValue(size, "findViewById(...)");
        this.sizeView = (TextView) size;
        View type = view.findViewById(R.id.type);
        Intrinsics.checkNotNullExpressionValue(type, "findViewById(...)");
        this.typeView = (TextView) type;
    }
}
