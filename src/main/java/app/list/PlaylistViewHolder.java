package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one row of the player's playlist sheet (playlist_sample); its three view fields are
 * assigned after construction, so they stay null until that happens.
 */
public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are not final and are set by whoever builds the holder, so nothing may read
     * them before that.
     */
    public CardView cardView;
    public ImageView thumbnail;
    public TextView title;

    public PlaylistViewHolder(View view) {
        super(view);
    }
}
