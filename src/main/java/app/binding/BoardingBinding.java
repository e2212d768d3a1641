/*
 * Puts the boarding layout on the activity and keeps typed references to the views that the
 * screen's code works with.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevik.video.downloader.R;

/** View binding of activity_boarding. */
public final class BoardingBinding {
    public final RecyclerView cardsRecycler;
    public final ImageView retryImage;
    public final View progressView;
    public final View homeButton;
    public final View mergeButton;
    public final View trimButton;
    public final View extractButton;
    public final View playlistButton;
    public final View privateButton;

    /**
     * This replaces the activity's whole content view, so build it once, before the screen touches
     * any view. findViewById returns null for an id the layout lacks, so the matching field is
     * then null without any error here.
     */
    public BoardingBinding(Activity activity) {
        activity.setContentView(R.layout.activity_boarding);
        cardsRecycler = activity.findViewById(R.id.cardsRecycler);
        retryImage = activity.findViewById(R.id.retryImage);
        progressView = activity.findViewById(R.id.progressView);
        homeButton = activity.findViewById(R.id.homeButton);
        mergeButton = activity.findViewById(R.id.mergeButton);
        trimButton = activity.findViewById(R.id.trimButton);
        extractButton = activity.findViewById(R.id.extractButton);
        playlistButton = activity.findViewById(R.id.playlistButton);
        privateButton = activity.findViewById(R.id.privateButton);
    }
}
