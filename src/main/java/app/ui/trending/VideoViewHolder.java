package app.ui.trending;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

/**
 * Holds the views of one trending video card, looked up once so binding and the listeners reuse
 * them.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView downloadButton;
    public final ProgressBar loadingBar;
    /**
     * Shown with a fade-in when a tap pauses playback and hidden when a tap resumes it.
     */
    public final ImageView playPauseButton;
    public final ImageView shareButton;
    public final TextView tag1View;
    public final TextView tag2View;
    public final TextView tag3View;
    /**
     * The thumbnail and loading bar stay visible until the player is prepared, then both are
     * hidden.
     */
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final VideoView videoView;

    /**
     * Each lookup throws when the layout lacks the id, and each cast throws when the view has
     * another type. The layout must therefore define all ten ids with matching widget types.
     */
    public VideoViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.loadingBar = (ProgressBar) findViewById;
        View findViewById2 = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.thumbnailView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.video);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.videoView = (VideoView) findViewById3;
        View findViewById4 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.titleView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.download);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.downloadButton = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.playPause);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.playPauseButton = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.share);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.shareButton = (ImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.tag1);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.tag1View = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.tag2);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.tag2View = (TextView) findViewById9;
        View findViewById10 = view.findViewById(R.id.tag3);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.tag3View = (TextView) findViewById10;
    }
}
