package app.status;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views are not looked up here; they stay null until the owner assigns them.
 */
public final class ImageGridHolder extends RecyclerView.ViewHolder {
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView fourthImage;

    public ImageGridHolder(View view) {
        super(view);
    }
}
