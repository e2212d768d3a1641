package app.dalbero;

import androidx.recyclerview.widget.RecyclerView;

import b2.TouchCallback;

import l5.SelectedFiles;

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

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** A swiped pick leaves the selection, as its remove icon does (list2.ItemClickListener mode 4). */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= SelectedFiles.files.size()) {
            return;
        }
        SelectedFiles.files.remove(position);
        fragment.selectedAdapter.notifyChanged();
        if (SelectedFiles.files.isEmpty()) {
            fragment.binding.layoutVideos.setVisibility(android.view.View.GONE);
        }
        if (fragment.videosAdapter != null) {
            fragment.videosAdapter.notifyChanged();
        }
    }
}
