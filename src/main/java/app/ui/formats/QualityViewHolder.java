package app.ui.formats;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

/**
 * Holds the three text views of one format row, looked up once here so binding never searches the
 * view tree again.
 */
public final class QualityViewHolder extends RecyclerView.ViewHolder {

    public final TextView qualityView;
    public final TextView sizeView;
    public final TextView typeView;

    /**
     * Each lookup throws when the layout lacks the id, so the row layout must define quality, size
     * and type.
     */
    public QualityViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.quality);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.qualityView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.size);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.sizeView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.type);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.typeView = (TextView) findViewById3;
    }
}
