/*
 * Row holder whose name, flag and card views are public and left null by the constructor, so the
 * creator must assign them before binding.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView flagImage;
    public CardView cardView;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
