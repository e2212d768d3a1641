/*
 * Caches four image views of one grid cell for RecyclerView; the constructor sets none, so each
 * stays null until assigned.
 */
package app.status;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageGridHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView shareButton;
    public ImageView deleteButton;
    public ImageView playIcon;

    public ImageGridHolder(View view) {
        super(view);
    }
}
