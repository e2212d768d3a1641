/*
 * Caches a thumbnail and a save button for RecyclerView; the constructor leaves both null until
 * assigned.
 */
package app.status;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView saveButton;

    public ImageHolder(View view) {
        super(view);
    }
}
