/*
 * Holds a thumbnail and a delete button for one RecyclerView row, looked up once by id when the
 * holder is built.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

public final class DeleteViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;

    public final ImageView delete;

    /**
     * A layout lacking either id makes the null check throw here, and a view of another type under
     * that id fails the cast.
     */
    public DeleteViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.delete);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.delete = (ImageView) findViewById2;
    }
}
