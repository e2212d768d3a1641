package app.databinding;

import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of activity_video_player (kind 29 of a merged binding class). */
public final class ActivityVideoPlayerBinding {
    public final RelativeLayout root;
    public final PlayerView playerView;
    public final int kind;

    /**
     * The kind comes second, before playerView, unlike the field order.
     */
    public ActivityVideoPlayerBinding(RelativeLayout root, int kind, PlayerView playerView) {
        this.root = root;
        this.kind = kind;
        this.playerView = playerView;
    }
}
