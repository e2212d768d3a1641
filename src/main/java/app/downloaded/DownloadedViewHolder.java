package app.downloaded;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevik.video.downloader.R;

/**
 * A track row of a playlist (downloaded_video_sample): thumbnail, file name, duration, size and
 * the menu button, looked up once when the holder is made.
 */
public final class DownloadedViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnailView;
    public final TextView nameView;
    public final TextView durationView;
    public final TextView sizeView;
    public final ImageView menuView;

    public DownloadedViewHolder(View view) {
        super(view);
        // Each cast fails if the layout uses another view type. A missing id leaves its field
        // null, because findViewById returns null.
        this.thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
        // The file name is shown in the view with id title.
        this.nameView = (TextView) view.findViewById(R.id.title);
        this.durationView = (TextView) view.findViewById(R.id.duration);
        this.sizeView = (TextView) view.findViewById(R.id.size);
        this.menuView = (ImageView) view.findViewById(R.id.menu);
    }
}
