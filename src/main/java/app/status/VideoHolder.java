package app.status;

import android.view.View;
import android.widget.ImageView;

import b2.z1_2;

/**
 * Views are not looked up here; they stay null until the owner assigns them.
 */
public final class VideoHolder extends z1_2 {
    public ImageView thumbnail;
    public ImageView preview;

    public VideoHolder(View view) {
        super(view);
    }
}
