package icons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one icons_layout cell; the adapter looks up and assigns icon and title after
 * construction.
 */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both fields stay null after construction until the adapter assigns them, so nothing may read
     * them before that.
     */
    public ImageView icon;
    public TextView title;

    public IconViewHolder(View view) {
        super(view);
    }
}
