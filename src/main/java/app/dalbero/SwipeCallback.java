/*
 * Handles swipes on the selected-videos strip: a sideways swipe removes that item from the shared
 * SelectedFiles list and refreshes the views that show it. SetupSwipeListTask attaches it through
 * an ItemTouchHelper. onMove always returns false, so dragging never moves an item and only swipes
 * take effect.
 */
package app.dalbero;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.selection.SelectedFiles;

public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final VideosToMergeFragment fragment;

    public SwipeCallback(VideosToMergeFragment fragment) {
        // no drag, swipe directions given as flags
        super(0, ItemTouchHelper.START | ItemTouchHelper.END);
        this.fragment = fragment;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** A swiped pick leaves the selection, as its remove icon does (list.ItemClickListener mode 4). */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be NO_POSITION (-1) while the layout is changing, and the list
        // may have shrunk meanwhile; both cases skip the removal.
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= SelectedFiles.files.size()) {
            return;
        }
        SelectedFiles.files.remove(position);
        // selectedAdapter is assigned by SetupSwipeListTask before the helper is attached, so it
        // is present when a swipe arrives.
        fragment.selectedAdapter.notifyDataSetChanged();
        if (SelectedFiles.files.isEmpty()) {
            // Emptying the selection hides the strip's container.
            fragment.binding.layoutVideos.setVisibility(android.view.View.GONE);
        }
        // The grid adapter is null until a bucket's videos have been shown; when present it is
        // refreshed too after the selection changes.
        if (fragment.videosAdapter != null) {
            fragment.videosAdapter.notifyDataSetChanged();
        }
    }
}
