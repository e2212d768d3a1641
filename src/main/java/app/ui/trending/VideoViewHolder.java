/*
 * Caches the child views of one trending video row when the holder is built: the loading bar,
 * thumbnail, VideoView, title, the download, play/pause and share buttons, and three tag labels.
 * The listeners in this package reach these views through the holder. PlayerPreparedListener hides
 * the thumbnail, and PlayerTouchListener shows or hides the play/pause icon.
 */
package app.ui.trending;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;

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
     * Visible until the video is prepared, then set to GONE so the playing VideoView shows.
     */
    public final ImageView thumbnailView;
    public final TextView titleView;
    /**
     * PlayerPreparedListener changes this view's X or Y scale once the video is prepared, so the
     * video fills the row.
     */
    public final VideoView videoView;

    public VideoViewHolder(View view) {
        super(view);
        View loading = view.findViewById(R.id.loading);
        // Each cast assumes the layout's view type and throws ClassCastException on a mismatch; a
        // missing id fails this null check first.
        Intrinsics.checkNotNullExpressionValue(loading, "findViewById(...)");
        this.loadingBar = (ProgressBar) loading;
        View thumbnail = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnail, "findViewById(...)");
        this.thumbnailView = (ImageView) thumbnail;
        View video = view.findViewById(R.id.video);
        Intrinsics.checkNotNullExpressionValue(video, "findViewById(...)");
        this.videoView = (VideoView) video;
        View title = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
        this.titleView = (TextView) title;
        View download = view.findViewById(R.id.download);
        Intrinsics.checkNotNullExpressionValue(download, "findViewById(...)");
        this.downloadButton = (ImageView) download;
        View playPause = view.findViewById(R.id.playPause);
        Intrinsics.checkNotNullExpressionValue(playPause, "findViewById(...)");
        this.playPauseButton = (ImageView) playPause;
        View share = view.findViewById(R.id.share);
        Intrinsics.checkNotNullExpressionValue(share, "findViewById(...)");
        this.shareButton = (ImageView) share;
        View tag1 = view.findViewById(R.id.tag1);
        Intrinsics.checkNotNullExpressionValue(tag1, "findViewById(...)");
        this.tag1View = (TextView) tag1;
        View tag2 = view.findViewById(R.id.tag2);
        Intrinsics.checkNotNullExpressionValue(tag2, "findViewById(...)");
        this.tag2View = (TextView) tag2;
        View tag3 = view.findViewById(R.id.tag3);
        Intrinsics.checkNotNullExpressionValue(tag3, "findViewById(...)");
        this.tag3View = (TextView) tag3;
    }
}
