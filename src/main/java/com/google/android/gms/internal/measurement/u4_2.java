package com.google.android.gms.internal.measurement;

import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of activity_video_player (kind 29 of an R8-merged binding class): M root, N exoplayer_view. */
public final class u4_2 {
    public final RelativeLayout M;
    public final PlayerView N;
    public final PlayerView playerView;
    public final int kind;

    public u4_2(RelativeLayout root, int kind, PlayerView playerView) {
        this.M = root;
        this.kind = kind;
        this.N = playerView;
        this.playerView = playerView;
    }
}
