package app.dalbero;

import b2.TouchCallback;

/**
 * Swipe-only callback for the selected list; it allows no dragging.
 */
public final class SwipeCallback extends TouchCallback {
    public final VideosToMergeFragment fragment;

    public SwipeCallback(VideosToMergeFragment fragment) {
        this.fragment = fragment;
        this.cachedMaxScrollSpeed = -1;
        // no drag, swipe directions given as flags
        this.dragDirs = 0;
        // 48 is the combined direction flags for horizontal swipes.
        this.swipeDirs = 48;
    }
}
